/*
 * Binds a list of EducationBeans to a RecyclerView of radio buttons that act as one single-choice
 * group across rows, even though each button sits in its own row. Each bean's status string
 * decides whether its button is checked when bound. A click sets the earlier chosen row's bean to
 * "false" and the clicked row's bean to "true", using the last button and position fields as the
 * shared record of the current choice. The beans list is the caller's own list object, so these
 * status changes show up in it directly.
 */
package com.lorvevex.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.surveybeans.EducationBeans;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnCheckedChangeListener;

import java.util.ArrayList;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.EducationHolder> {

    Context mContext;
    DataBaseCurdOperation dataBaseCurdOperation;
    MyPrefs myPrefs;
    OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Radio button of the row that is currently checked, kept so that checking another row can
     * uncheck it; null until a row is bound as checked or clicked.
     */
    private RadioButton lastCheckedRB = null;

    /**
     * Index in educationArray of the row last checked, when bound or when chosen; starts at 0.
     */
    private int lastPosition = 0;

    ArrayList<EducationBeans> educationArray;

    public EducationAdapter(Context mContext, ArrayList<EducationBeans> educationArray, OnCheckedChangeListener onCheckedChangeListener) {
        this.mContext = mContext;
        dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        myPrefs = new MyPrefs(mContext);
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.educationArray = educationArray;
    }

    @Override
    public EducationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.education_row_small, parent, false);
        EducationHolder viewHolder = new EducationHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final EducationHolder holder, final int position) {

        final EducationBeans educationBeans = educationArray.get(position);

        holder.radioButton.setText(educationBeans.getQuestionsEducation());

        Logger.LogError("educationStatus", educationBeans.getQuestionsEducation() + "Stataususs " + educationBeans.getEducationQuestionStatus());

        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // run the handler from its previous binding and rewrite statuses.
        holder.radioButton.setOnCheckedChangeListener(null);
        // The status is matched case-insensitively; any value other than "true" leaves the button
        // unchecked.
        if (educationBeans.getEducationQuestionStatus().equalsIgnoreCase("true")) {
            holder.radioButton.setChecked(true);
            lastCheckedRB = holder.radioButton;
            lastPosition = position;
        } else {
            holder.radioButton.setChecked(false);
        }

        holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forces this row to checked whatever isChecked reports, so the row that was
                // clicked always ends up selected.
                holder.radioButton.setChecked(true);
                // Clears the previous choice in both its view and its bean. For example, choosing
                // row 3 after row 1 sets row 1's status to "false" before row 3's status is set to
                // "true".
                if (lastCheckedRB != null) {
                    lastCheckedRB.setChecked(false);
                    educationArray.get(lastPosition).setEducationQuestionStatus("false");
                }

                //store the clicked radiobutton and position
                lastPosition = position;
                lastCheckedRB = holder.radioButton;
                educationArray.get(position).setEducationQuestionStatus("true");
            }
        });

    }

    @Override
    public int getItemCount() {
        return educationArray.size();
    }

    public class EducationHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public EducationHolder(View itemView) {
            super(itemView);

            radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
        }
    }

}
