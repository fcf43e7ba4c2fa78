/*
 * Lists yes/no survey questions as rows and, when the education list is not empty, adds one footer
 * row holding a nested RecyclerView of EducationAdapter radio choices. Row count, view type and
 * binding all branch on whether educationArray is empty. Positions 0 to n-1 map to
 * surveyBeansArrayList, and position n is the footer only when education items exist. A change in
 * a row's yes/no group is forwarded to the caller's listener with the position and both buttons.
 * The adapter itself sets checked state only from each bean's yes/no string at bind time.
 */
package com.lorvevex.android.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvevex.android.R;
import com.lorvevex.android.beans.surveybeans.EducationBeans;
import com.lorvevex.android.beans.surveybeans.SurveyBeans;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnCheckedChangeListener;

import java.util.ArrayList;

public class SurveyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    DataBaseCurdOperation dataBaseCurdOperation;

    EducationAdapter educationAdapter;

    ArrayList<SurveyBeans> surveyBeansArrayList;
    ArrayList<EducationBeans> educationArray;

    OnCheckedChangeListener OnCheckedChangeListener;

    public SurveyAdapter(Context mContext, ArrayList<SurveyBeans> surveyBeansArrayList, ArrayList<EducationBeans> educationArray, OnCheckedChangeListener OnCheckedChangeListener) {
        this.mContext = mContext;
        dataBaseCurdOperation = new DataBaseCurdOperation(mContext);
        this.surveyBeansArrayList = surveyBeansArrayList;
        this.educationArray = educationArray;
        this.OnCheckedChangeListener = OnCheckedChangeListener;
    }

    /**
     * View type of the footer; every other row uses the default type from super.getItemViewType,
     * which is 0 in RecyclerView.Adapter.
     */
    public static final int FOOTER_VIEW = 2;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The footer inflates the education layout with a nested list, and every other type
        // inflates a question row.
        if (viewType == FOOTER_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.education_row, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.survey_activity_row, parent, false);
            holder = new SurveyHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // When education items are present, binding dispatches on the holder type, and any
        // exception thrown while binding is caught and dropped.
        if (educationArray.size() != 0) {

            try {

                if (holder instanceof SurveyHolder) {

                    SurveyHolder surveyHolder = (SurveyHolder) holder;
                    surveyViewHolder(surveyHolder, position);

                } else if (holder instanceof FooterViewHolder) {

                    FooterViewHolder footerHolder = (FooterViewHolder) holder;
                    footerViewHolder(footerHolder, position);

                }
            } catch (Exception ignored) {

            }

        } else {
            // With no education items, getItemViewType never returns FOOTER_VIEW, so every holder
            // here is a SurveyHolder and the cast holds.
            SurveyHolder surveyHolder = (SurveyHolder) holder;
            surveyViewHolder(surveyHolder, position);

        }
    }


    private void footerViewHolder(final FooterViewHolder footerHolder, final int position) {

        // A new EducationAdapter is built on every footer bind, sharing the same educationArray
        // and listener, so earlier choices carry over through the beans' status strings.
        educationAdapter = new EducationAdapter(mContext, educationArray, OnCheckedChangeListener);
        footerHolder.radioButtonRecyclerView.setAdapter(educationAdapter);
        educationAdapter.notifyDataSetChanged();

    }

    private void surveyViewHolder(final SurveyHolder surveyHolder, final int position) {
        SurveyBeans surveyBeans = surveyBeansArrayList.get(position);
        surveyHolder.questionsText.setText(surveyBeans.getQuestions());

        // The listener is attached before the stored answer is restored below, so restoring a
        // checked button also notifies the caller's listener with this position.
        surveyHolder.surveyTrue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                OnCheckedChangeListener.setOnCheckedChangeListener(position, checkedId, surveyHolder.yesButton, surveyHolder.noButton);

            }
        });


        // The answer string is matched case-insensitively: "true" checks yes, "false" checks no,
        // and any other value clears both buttons.
        if (surveyBeansArrayList.get(position).getYesNoQuestion().equalsIgnoreCase("true")) {
            surveyHolder.yesButton.setChecked(true);

        } else if (surveyBeansArrayList.get(position).getYesNoQuestion().equalsIgnoreCase("false")) {
            surveyHolder.noButton.setChecked(true);

        } else {
            // Both buttons are cleared explicitly so a recycled row does not keep the previous
            // question's answer.
            surveyHolder.yesButton.setChecked(false);
            surveyHolder.noButton.setChecked(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (educationArray.size() != 0) {

            // The footer sits just past the last question: with 5 questions, position 5 is the
            // footer and getItemCount returns 6.
            if (position == surveyBeansArrayList.size()) {
                // This is where we'll add footer.
                return FOOTER_VIEW;
            }

        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The extra footer slot is counted only when there are education items to show in it.
        if (educationArray.size() != 0) {
            return surveyBeansArrayList.size() + 1;
        } else {
            return surveyBeansArrayList.size();
        }
    }

    class SurveyHolder extends RecyclerView.ViewHolder {
        TextView questionsText;
        RadioButton yesButton, noButton;
        RadioGroup surveyTrue;

        public SurveyHolder(View itemView) {
            super(itemView);

            questionsText = (TextView) itemView.findViewById(R.id.questionsText);

            noButton = (RadioButton) itemView.findViewById(R.id.noButton);
            yesButton = (RadioButton) itemView.findViewById(R.id.yesButton);
            surveyTrue = (RadioGroup) itemView.findViewById(R.id.surveyTrue);
        }
    }


    class FooterViewHolder extends RecyclerView.ViewHolder {

        RecyclerView radioButtonRecyclerView;

        public FooterViewHolder(View itemView) {
            super(itemView);

            radioButtonRecyclerView = (RecyclerView) itemView.findViewById(R.id.radioButtonRecyclerView);
            // The nested list gets its vertical layout manager once, when the footer holder is
            // created, not on each bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            radioButtonRecyclerView.setLayoutManager(linearLayoutManager);

        }
    }
}
