package com.lorvevex.android.controllers.subactivities.sidedrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.lorvevex.android.AppTestBase;
import com.lorvevex.android.R;
import com.lorvevex.android.beans.surveybeans.EducationSurvey;
import com.lorvevex.android.beans.surveybeans.SurveyObj;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.constants.Config;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

/** "My survey": household and education questions from the server (cached), answered, submitted and read back. */
public class MySurveyActivityTest extends AppTestBase {

    private MySurveyActivity open() {
        MySurveyActivity screen = Robolectric.buildActivity(MySurveyActivity.class).setup().get();
        idle();
        return screen;
    }

    /** The laid-out row at a position, scrolled into view first. */
    private static View row(MySurveyActivity screen, int position) {
        return scrolledTo(screen.findViewById(R.id.surveyList), position).itemView;
    }

    /** The education option with this label, in the footer row after the eleven questions. */
    private static RadioButton education(MySurveyActivity screen, String label) {
        RecyclerView options = row(screen, 11).findViewById(R.id.radioButtonRecyclerView);
        for (int i = 0; i < options.getChildCount(); i++) {
            RadioButton option = options.getChildAt(i).findViewById(R.id.radioButton);
            if (option.getText().toString().equals(label)) {
                return option;
            }
        }
        throw new AssertionError("no option " + label);
    }

    private SurveyObj serverAnswers() throws IOException {
        MyPrefs prefs = new MyPrefs(app());
        return api().surveyList(prefs.getAuthToken(), Config.APP_PLATFORM, prefs.getMyDeviceId()).execute()
                .body().getObject().getSurveyObj();
    }

    @Test
    public void answersAreSubmittedAndReadBack() throws Exception {
        signUp("+915512200001", "Gita Bose");
        MySurveyActivity screen = open();
        waitUntil(() -> screen.findViewById(R.id.submitSurvey).getVisibility() == View.VISIBLE);
        assertEquals(12, ((RecyclerView) screen.findViewById(R.id.surveyList)).getAdapter().getItemCount());
        View fans = row(screen, 1);
        assertEquals("Ceiling Fans", text(fans, R.id.questionsText));
        assertTrue(((RadioButton) fans.findViewById(R.id.noButton)).isChecked());
        fans.findViewById(R.id.yesButton).performClick();
        row(screen, 10).findViewById(R.id.yesButton).performClick();
        education(screen, "Schooling 4 years").performClick();
        education(screen, "Undergraduate").performClick();

        screen.findViewById(R.id.submitSurvey).performClick();
        awaitToast("Thank you, your survey is saved");
        RecyclerView options = row(screen, 11).findViewById(R.id.radioButtonRecyclerView);
        assertEquals(7, options.getAdapter().getItemCount());
        assertTrue(education(screen, "Undergraduate").isChecked());
        SurveyObj saved = serverAnswers();
        assertEquals("true", saved.getCeiling_fan());
        assertEquals("true", saved.getAgricultural_land());
        assertEquals("false", saved.getElectricity_connection());
        EducationSurvey level = saved.getEducation();
        assertEquals("true", level.getUndergraduate());
        assertEquals("false", level.getSchooling_4years());
        assertEquals("false", level.getGraduate_pg_proff());

        MySurveyActivity again = open();
        waitUntil(() -> again.findViewById(R.id.submitSurvey).getVisibility() == View.VISIBLE);
        assertTrue(((RadioButton) row(again, 1).findViewById(R.id.yesButton)).isChecked());
        assertTrue(((RadioButton) row(again, 0).findViewById(R.id.noButton)).isChecked());
        assertTrue(education(again, "Undergraduate").isChecked());
    }

    @Test
    public void storedQuestionsShowOfflineOrWhenTheServerRefuses() throws Exception {
        signUp("+915512200002", "Hari Das");
        MySurveyActivity first = open();
        waitUntil(() -> first.findViewById(R.id.submitSurvey).getVisibility() == View.VISIBLE);

        online(false);
        MySurveyActivity offline = open();
        assertEquals(View.GONE, offline.findViewById(R.id.submitSurvey).getVisibility());
        View fans = row(offline, 1);
        assertEquals("Ceiling Fans", text(fans, R.id.questionsText));
        fans.findViewById(R.id.yesButton).performClick();
        assertTrue(((RadioButton) fans.findViewById(R.id.yesButton)).isChecked());

        online(true);
        new MyPrefs(app()).setAuthToken("expired-token");
        MySurveyActivity refused = open();
        RecyclerView list = refused.findViewById(R.id.surveyList);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(View.GONE, refused.findViewById(R.id.submitSurvey).getVisibility());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.mainLayout).getVisibility());
        assertTrue(((RadioButton) row(refused, 1).findViewById(R.id.yesButton)).isChecked());
    }
}
