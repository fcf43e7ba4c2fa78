/*
 * Callbacks reporting a radio-button check at a position, and an updated education list for a
 * position.
 */
package com.lorvevex.android.utilities.javautils.interfaces.usedinterface;

import android.widget.RadioButton;

import com.lorvevex.android.beans.surveybeans.EducationBeans;

import java.util.ArrayList;

public interface OnCheckedChangeListener {

    void setOnCheckedChangeListener(int position, RadioButton radio);

    void updatedEducationArrayList(int position, ArrayList<EducationBeans> listEducation);

    /**
     * Overload that also carries the checked id and two radio buttons.
     */
    void setOnCheckedChangeListener(int checkedId, int position, RadioButton radioSingle, RadioButton radioMultiple);

}
