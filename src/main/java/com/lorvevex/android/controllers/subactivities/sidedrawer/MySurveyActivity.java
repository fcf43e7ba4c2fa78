/*
 * Shows a household survey and an education survey as yes/no questions and submits the answers to
 * a server. On creation it fetches the saved answers from the server. When the device is offline,
 * the fetch fails or no answers come back, it shows the questions last stored in a local database
 * instead. Fetched answers become beans with fixed ids; each is appended to an in-memory list and
 * also written to the database. apiHits passes both lists to SurveyAdapter, whose listener writes
 * each yes/no choice to the database and hands back its education list. On submit, household
 * answers are read from the database and education answers from the in-memory list, matched by id,
 * and posted as JSON.
 */
package com.lorvevex.android.controllers.subactivities.sidedrawer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lorvevex.android.R;
import com.lorvevex.android.adapter.SurveyAdapter;
import com.lorvevex.android.beans.surveybeans.EducationBeans;
import com.lorvevex.android.beans.surveybeans.EducationSurvey;
import com.lorvevex.android.beans.surveybeans.SurveyBeans;
import com.lorvevex.android.beans.surveybeans.SurveyBeansAPI;
import com.lorvevex.android.beans.surveybeans.SurveyObj;
import com.lorvevex.android.utilities.database.DataBaseCurdOperation;
import com.lorvevex.android.utilities.database.MyPrefs;
import com.lorvevex.android.utilities.helpers.apporganizer.Logger;
import com.lorvevex.android.utilities.helpers.constants.Config;
import com.lorvevex.android.utilities.javautils.NetworkUtilities;
import com.lorvevex.android.utilities.javautils.UtilHandler;
import com.lorvevex.android.utilities.javautils.interfaces.usedinterface.OnCheckedChangeListener;
import com.lorvevex.android.utilities.network.retrofithelpers.ApiInterface;
import com.lorvevex.android.utilities.network.retrofithelpers.ServiceGenerator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySurveyActivity extends AppCompatActivity {
    /**
     * Shared by the list call and the submit call: each shows it before enqueuing, and every
     * callback branch dismisses it.
     */
    ProgressDialog progressDialog;

    @Bind(R.id.surveyList)
    RecyclerView surveyList;
    @Bind(R.id.textDou)
    TextView textDou;
    @Bind(R.id.submitSurvey)
    Button submitSurvey;
    @Bind(R.id.uiLayout)
    LinearLayout uiLayout;
    @Bind(R.id.mainLayout)
    LinearLayout mainLayout;
    Toolbar mToolbar;
    /**
     * Filled by insertValues only when answers come from the server; the database path passes its
     * own lists straight to apiHits and leaves this list empty.
     */
    ArrayList<SurveyBeans> arrayActivity;
    /**
     * Read by getEducationAnswer at submit time. The adapter can replace it through
     * updatedEducationArrayList. When the questions came from the database, it stays empty until
     * that callback runs, and an empty list leaves the education block out of the submission.
     */
    ArrayList<EducationBeans> educationArray;
    MyPrefs myPrefs;
    UtilHandler utilHandler;

    DataBaseCurdOperation dataBaseCurdOperation;
    SurveyAdapter surveyAdapter;
    ApiInterface apiInterface;
    /**
     * Created in clickListener before any adapter exists, and passed to every SurveyAdapter built
     * in apiHits.
     */
    OnCheckedChangeListener onCheckedChangeListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_activity);
        // Binding must come before initViews, which sets the layout manager on surveyList and may
        // change the visibility of the bound views.
        ButterKnife.bind(this);
        toolbarInIt();
        // The dialog must exist before initViews, because surveyListApi shows it straight away.
        progressDialogInit();
        initViews();
    }

    /**
     * Progressdialog Init Method
     */
    private void progressDialogInit() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Touching outside the dialog does not close it, so it normally stays up until a callback
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Toolbar Init Method
     */
    private void toolbarInIt() {
        mToolbar = (Toolbar) findViewById(R.id.app_bar);
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow closes the screen, the same as the back key.
                finish();
            }
        });
    }

    /**
     * Initialization Method
     */
    private void initViews() {
        myPrefs = new MyPrefs(this);
        utilHandler = new UtilHandler(this);
        dataBaseCurdOperation = new DataBaseCurdOperation(this);
        // One Retrofit service is created here and reused by both the list call and the submit
        // call.
        apiInterface = ServiceGenerator.createService(ApiInterface.class);
        // The lists and the answer listener are created first: the stored questions shown
        // offline are bound with the listener, and insertValues adds to the lists.
        initRecyclerView();
        // Online, the answers are fetched from the server. Offline, the stored questions are shown
        // without changing the visibility of the submit button or textDou.
        if (NetworkUtilities.isConnectionAvailable(this)) {
            surveyListApi();
        } else {
            apiHits(dataBaseCurdOperation.getAllSurveyQuestion(), dataBaseCurdOperation.getAllEducationQuestion());
        }
    }

    /**
     * Api Call for List of Question API
     */
    private void surveyListApi() {
        // setting up progressdialog
        progressDialog.show();
        // setting all visibility is Gone
        submitSurvey.setVisibility(View.GONE);
        textDou.setVisibility(View.GONE);
        // API Call
        Call<SurveyBeansAPI> surveyBeansAPICall = apiInterface.surveyList(myPrefs.getAuthToken(), Config.APP_PLATFORM,
                myPrefs.getMyDeviceId());
        // enqueue runs the request in the background. Retrofit on Android delivers these callbacks
        // on the main thread, so they can update views directly.
        surveyBeansAPICall.enqueue(new Callback<SurveyBeansAPI>() {
            @Override
            public void onResponse(Call<SurveyBeansAPI> call, Response<SurveyBeansAPI> response) {
                // isSuccessful covers HTTP status codes 200 to 299; any other status takes the
                // else branch below.
                if (response.isSuccessful()) {
                    // dismissing progressdialog
                    progressDialog.dismiss();
                    // setting all visibility is VISIBLE
                    submitSurvey.setVisibility(View.VISIBLE);
                    textDou.setVisibility(View.VISIBLE);
                    Logger.LogError("GetCallResponse", response.body().toString());
                    SurveyBeansAPI surveyBeansAPI = response.body();
                    // A null survey object means the server holds no saved answers, so the stored
                    // database questions are shown instead.
                    SurveyObj surveyObj = surveyBeansAPI.getObject().getSurveyObj();
                    if (surveyObj != null) {
                        String agricultural_land = surveyObj.getAgricultural_land();
                        String air_conditioner = surveyObj.getAir_conditioner();
                        EducationSurvey education = surveyObj.getEducation();
                        String car_jeep_van = surveyObj.getCar_jeep_van();
                        String ceiling_fan = surveyObj.getCeiling_fan();
                        String electricity_connection = surveyObj.getElectricity_connection();
                        String lpg_stove = surveyObj.getLpg_stove();
                        String color_tv = surveyObj.getColor_tv();
                        String personal_computer_laptop = surveyObj.getPersonal_computer_laptop();
                        String refrigerator = surveyObj.getRefrigerator();
                        String two_wheeler = surveyObj.getTwo_wheeler();
                        String washing_machine = surveyObj.getWashing_machine();
                        // The argument order differs from the getter order above; insertValues
                        // expects electricity_connection first and education last.
                        insertValues(electricity_connection, ceiling_fan, lpg_stove, two_wheeler, color_tv, refrigerator,
                                washing_machine, personal_computer_laptop, car_jeep_van, air_conditioner, agricultural_land,
                                education);
                    } else {
                        apiHits(dataBaseCurdOperation.getAllSurveyQuestion(), dataBaseCurdOperation.getAllEducationQuestion());
                    }
                } else {
                    // A status outside 200 to 299 still shows the stored questions, but keeps the
                    // submit button and textDou hidden.
                    apiHits(dataBaseCurdOperation.getAllSurveyQuestion(), dataBaseCurdOperation.getAllEducationQuestion());
                    // dismissing progressdialog
                    progressDialog.dismiss();
                    // setting all visibility is Gone
                    submitSurvey.setVisibility(View.GONE);
                    textDou.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SurveyBeansAPI> call, Throwable t) {
                // A network or parsing failure is handled the same way as an error status.
                apiHits(dataBaseCurdOperation.getAllSurveyQuestion(), dataBaseCurdOperation.getAllEducationQuestion());
                // dismissing progressdialog
                progressDialog.dismiss();
                // setting all visibility is Gone
                submitSurvey.setVisibility(View.GONE);
                textDou.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Education Survey Insert Method
     *
     * @param graduate_pg_general
     * @param graduate_pg_proff
     * @param schooling_4years
     * @param schooling_5_to_9years
     * @param illiterate
     * @param ssc_hsc
     * @param undergraduate
     */

    private void getEducationValues(String graduate_pg_general, String graduate_pg_proff, String schooling_4years, String schooling_5_to_9years, String illiterate, String ssc_hsc, String undergraduate) {
        // idPosition sets the order each entry is appended in, and submitSurveyApi reads each entry
        // back by that id. For example, graduate_pg_proff is id 0 even though it is the second
        // parameter. Null answers are skipped, which shifts later entries down.
        if (graduate_pg_proff != null) {
            EducationBeans educationBeans = new EducationBeans();
            educationBeans.setIdPosition(0);
            educationBeans.setQuestionsEducation("Graduate Pg Professional");
            educationBeans.setEducationQuestionStatus(graduate_pg_proff);
            addItemsEducation(educationBeans);
        }
        if (graduate_pg_general != null) {
            EducationBeans educationBeans = new EducationBeans();
            educationBeans.setIdPosition(1);
            educationBeans.setQuestionsEducation("Graduate Pg General");
            educationBeans.setEducationQuestionStatus(graduate_pg_general);
            addItemsEducation(educationBeans);
        }
        if (schooling_4years != null) {
            EducationBeans educationBeans = new EducationBeans();
            educationBeans.setIdPosition(2);
            educationBeans.setQuestionsEducation("Schooling 4 years");
            educationBeans.setEducationQuestionStatus(schooling_4years);
            addItemsEducation(educationBeans);
        }
        if (schooling_5_to_9years != null) {
            EducationBeans educationBeans = new EducationBeans();
            educationBeans.setIdPosition(3);
            educationBeans.setQuestionsEducation("Schooling 5 to 9 years");
            educationBeans.setEducationQuestionStatus(schooling_5_to_9years);
            addItemsEducation(educationBeans);
        }
        if (undergraduate != null) {
            EducationBeans educationBeans = new EducationBeans();
            educationBeans.setIdPosition(4);
            educationBeans.setQuestionsEducation("Undergraduate");
            educationBeans.setEducationQuestionStatus(undergraduate);
            addItemsEducation(educationBeans);
        }
        if (illiterate != null) {
            EducationBeans educationBeans = new EducationBeans();
            educationBeans.setIdPosition(5);
            educationBeans.setQuestionsEducation("Illiterate");
            educationBeans.setEducationQuestionStatus(illiterate);
            addItemsEducation(educationBeans);
        }
        if (ssc_hsc != null) {
            EducationBeans educationBeans = new EducationBeans();
            educationBeans.setIdPosition(6);
            educationBeans.setQuestionsEducation("Ssc/Hsc");
            educationBeans.setEducationQuestionStatus(ssc_hsc);
            addItemsEducation(educationBeans);
        }
    }

    /**
     * DataBase Education Survey Method
     *
     * @param educationBeans
     */

    private void addItemsEducation(EducationBeans educationBeans) {
        // The in-memory list feeds the adapter now; the database row is what the offline path
        // reads on a later launch.
        educationArray.add(educationBeans);
        dataBaseCurdOperation.insertEducationQuestionArray(educationBeans);
    }

    /**
     * Education Checked Value From API
     *
     * @param value
     * @param positon
     */

    private void getCheckedPosFromValues(String value, int positon) {
        // value must not be null, because equalsIgnoreCase is called on it. Only "true", in any
        // letter case, stores the position; for example ("TRUE", 3) stores education status 3,
        // while "false" leaves the preference unchanged.
        if (value.equalsIgnoreCase("true")) {
            Logger.LogError("Value", positon + "Value" + value);
            myPrefs.setEducationStatus(positon);
        }
    }

    /**
     * Insert Survey Values
     *
     * @param electricity_connection
     * @param ceiling_fan
     * @param lpg_stove
     * @param two_wheeler
     * @param color_tv
     * @param refrigerator
     * @param washing_machine
     * @param personal_computer_laptop
     * @param car_jeep_van
     * @param air_conditioner
     * @param agricultural_land
     * @param education
     */
    private void insertValues(String electricity_connection, String ceiling_fan, String lpg_stove, String two_wheeler, String color_tv, String refrigerator, String washing_machine, String personal_computer_laptop, String car_jeep_van, String air_conditioner, String agricultural_land, EducationSurvey education) {
        // Question ids 0 to 10 fix the stored order. submitSurveyApi maps id 0 to
        // electricity_connection, id 1 to ceiling_fan, and so on through id 10,
        // agricultural_land.
        if (electricity_connection != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(0);
            surveyBeans.setQuestions("Electricity Connection");
            surveyBeans.setYesNoQuestion(electricity_connection);
            addItems(surveyBeans);
        }
        if (ceiling_fan != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(1);
            surveyBeans.setQuestions("Ceiling Fans");
            surveyBeans.setYesNoQuestion(ceiling_fan);
            addItems(surveyBeans);
        }
        if (lpg_stove != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(2);
            surveyBeans.setQuestions("LPG Stove");
            surveyBeans.setYesNoQuestion(lpg_stove);
            addItems(surveyBeans);
        }
        if (two_wheeler != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(3);
            surveyBeans.setQuestions("Two Wheeler");
            surveyBeans.setYesNoQuestion(two_wheeler);
            addItems(surveyBeans);
        }
        if (color_tv != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(4);
            surveyBeans.setQuestions("Color TV");
            surveyBeans.setYesNoQuestion(color_tv);
            addItems(surveyBeans);
        }
        if (refrigerator != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(5);
            surveyBeans.setQuestions("Refrigerator");
            surveyBeans.setYesNoQuestion(refrigerator);
            addItems(surveyBeans);
        }
        if (washing_machine != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(6);
            surveyBeans.setQuestions("Washing Machine");
            surveyBeans.setYesNoQuestion(washing_machine);
            addItems(surveyBeans);
        }
        if (personal_computer_laptop != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(7);
            surveyBeans.setQuestions("Personal Computer/Laptop");
            surveyBeans.setYesNoQuestion(personal_computer_laptop);
            addItems(surveyBeans);
        }
        if (car_jeep_van != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(8);
            surveyBeans.setQuestions("Car/Jeep/Van");
            surveyBeans.setYesNoQuestion(car_jeep_van);
            addItems(surveyBeans);
        }
        if (air_conditioner != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(9);
            surveyBeans.setQuestions("Air Conditioner");
            surveyBeans.setYesNoQuestion(air_conditioner);
            addItems(surveyBeans);
        }
        if (agricultural_land != null) {
            SurveyBeans surveyBeans = new SurveyBeans();
            surveyBeans.setIdQuestion(10);
            surveyBeans.setQuestions("Agricultural Land");
            surveyBeans.setYesNoQuestion(agricultural_land);
            addItems(surveyBeans);
        }
        // With no education block, no options are added, educationArray stays empty, and the
        // submission leaves out the education JSON.
        if (education != null) {
            getEducationValues(education.getGraduate_pg_general(), education.getGraduate_pg_proff(),
                    education.getSchooling_4years(), education.getSchooling_5_to_9years(), education.getIlliterate(),
                    education.getSsc_hsc(), education.getUndergraduate());
        }
        // Passes the lists just filled. If every household answer was null, arrayActivity is empty
        // and uiLayout is shown, even if education options were added.
        apiHits(arrayActivity, educationArray);
    }

    /**
     * Database add question Method
     *
     * @param surveyBeans
     */
    private void addItems(SurveyBeans surveyBeans) {
        // The list drives the adapter on this launch; the database row is what the click listener
        // updates and what submitSurveyApi reads.
        arrayActivity.add(surveyBeans);
        dataBaseCurdOperation.insertQuestionArray(surveyBeans);
    }

    /**
     * Adapter initialization Method
     */
    private void initRecyclerView() {
        // clickListener runs first so that onCheckedChangeListener is non-null when apiHits builds
        // the adapter.
        clickListener();
        // Both lists are created empty here, before either load path adds to them.
        arrayActivity = new ArrayList<>();
        educationArray = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        surveyList.setLayoutManager(layoutManager);
    }

    /**
     * CLick Listener
     */
    private void clickListener() {
        // The adapter calls back into this listener when a radio button changes or when it updates
        // its education list.
        onCheckedChangeListener = new OnCheckedChangeListener() {
            @Override
            public void setOnCheckedChangeListener(int pos, RadioButton radioButton) {

            }

            @Override
            public void setOnCheckedChangeListener(int pos, int id, RadioButton yesButton, RadioButton noButton) {
                // The tapped button's id decides which button is checked and which is cleared, and
                // whether "true" or "false" is written. Any other id does nothing.
                switch (id) {
                    case R.id.yesButton:
                        yesButton.setChecked(true);
                        noButton.setChecked(false);
                        // pos indexes a list re-read from the database on every tap, not
                        // arrayActivity, so the adapter's rows must be in database order. For
                        // example, pos 2 updates the row whose id equals the third stored
                        // question's idQuestion.
                        dataBaseCurdOperation.updateQuestionStatus(
                                dataBaseCurdOperation.getAllSurveyQuestion().get(pos).getIdQuestion(),
                                "true");
                        break;
                    case R.id.noButton:
                        yesButton.setChecked(false);
                        noButton.setChecked(true);
                        dataBaseCurdOperation.updateQuestionStatus(
                                dataBaseCurdOperation.getAllSurveyQuestion().get(pos).getIdQuestion(),
                                "false");
                        break;
                }
            }

            @Override
            public void updatedEducationArrayList(int pos, ArrayList<EducationBeans> arrEducation) {
                // Replaces the field with the adapter's list, so the education choices made in the
                // adapter are what submitSurveyApi reads.
                educationArray = arrEducation;
            }
        };
    }

    /**
     * Click method
     *
     * @param view
     */
    @OnClick(R.id.submitSurvey)
    public void onClick(View view) {
        // submitSurvey is the only view handled here; any other id is ignored.
        switch (view.getId()) {
            case R.id.submitSurvey:
                // Without a connection, only a toast is shown and nothing is sent or queued.
                if (NetworkUtilities.isConnectionAvailable(this)) {
                    submitSurveyApi();
                } else {
                    Toast.makeText(this, R.string.internet_check, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Submit Survey Api Method
     */
    private void submitSurveyApi() {
        progressDialog.show();
        // Household answers come from the database, where the radio-button taps were written, not
        // from arrayActivity.
        ArrayList<SurveyBeans> allSurveyQuestion = dataBaseCurdOperation.getAllSurveyQuestion();
        JsonObject jsonObject = new JsonObject();
        // Each number is the question id set in insertValues, and the JSON keys must keep this
        // id-to-key mapping.
        jsonObject.addProperty("electricity_connection", getSurveyAnswer(allSurveyQuestion, 0));
        jsonObject.addProperty("ceiling_fan", getSurveyAnswer(allSurveyQuestion, 1));
        jsonObject.addProperty("lpg_stove", getSurveyAnswer(allSurveyQuestion, 2));
        jsonObject.addProperty("two_wheeler", getSurveyAnswer(allSurveyQuestion, 3));
        jsonObject.addProperty("color_tv", getSurveyAnswer(allSurveyQuestion, 4));
        jsonObject.addProperty("refrigerator", getSurveyAnswer(allSurveyQuestion, 5));
        jsonObject.addProperty("washing_machine", getSurveyAnswer(allSurveyQuestion, 6));
        jsonObject.addProperty("personal_computer_laptop", getSurveyAnswer(allSurveyQuestion, 7));
        jsonObject.addProperty("car_jeep_van", getSurveyAnswer(allSurveyQuestion, 8));
        jsonObject.addProperty("air_conditioner", getSurveyAnswer(allSurveyQuestion, 9));
        jsonObject.addProperty("agricultural_land", getSurveyAnswer(allSurveyQuestion, 10));
        // An empty list means no education block. Otherwise each key is read by its idPosition: 0
        // is graduate_pg_proff and 6 is ssc_hsc.
        if (educationArray.size() != 0) {
            JsonObject metaEducationJson = new JsonObject();
            metaEducationJson.addProperty("graduate_pg_proff", getEducationAnswer(0));
            metaEducationJson.addProperty("graduate_pg_general", getEducationAnswer(1));
            metaEducationJson.addProperty("schooling_4years", getEducationAnswer(2));
            metaEducationJson.addProperty("schooling_5_to_9years", getEducationAnswer(3));
            metaEducationJson.addProperty("undergraduate", getEducationAnswer(4));
            metaEducationJson.addProperty("illiterate", getEducationAnswer(5));
            metaEducationJson.addProperty("ssc_hsc", getEducationAnswer(6));
            jsonObject.add("education", metaEducationJson);
            Logger.LogError("jsonObject", jsonObject.toString());
        }
        // When educationArray is empty, the object goes out with the household keys only.
        apiCallSurvey(jsonObject);
    }

    /**
     * A linear scan that returns the answer of the first question with a matching id. It returns
     * null when no question has that id, and Gson writes that as a JSON null. For example, if
     * electricity_connection was null when the answers were loaded, id 0 was never stored and
     * "electricity_connection" is sent as null.
     */
    private String getSurveyAnswer(ArrayList<SurveyBeans> questions, int idQuestion) {
        for (SurveyBeans surveyBeans : questions) {
            if (surveyBeans.getIdQuestion() == idQuestion) {
                return surveyBeans.getYesNoQuestion();
            }
        }
        return null;
    }

    /**
     * The same first-match lookup, run over educationArray by idPosition; it returns null when no
     * option has that position.
     */
    private String getEducationAnswer(int idPosition) {
        for (EducationBeans educationBeans : educationArray) {
            if (educationBeans.getIdPosition() == idPosition) {
                return educationBeans.getEducationQuestionStatus();
            }
        }
        return null;
    }

    /**
     * Services Call Method
     *
     * @param jsonObject
     */
    private void apiCallSurvey(JsonObject jsonObject) {
        // Sent with the same auth token, platform constant and device id that the list call uses.
        Call<SurveyBeansAPI> surveyBeansCall = apiInterface.surveySubmit(jsonObject, myPrefs.getAuthToken(), Config.APP_PLATFORM, myPrefs.getMyDeviceId());
        surveyBeansCall.enqueue(new Callback<SurveyBeansAPI>() {
            @Override
            public void onResponse(Call<SurveyBeansAPI> call, Response<SurveyBeansAPI> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    Logger.LogError("response", response.body().toString());
                    SurveyBeansAPI surveyBeansAPI = response.body();
                    // The education answers echoed back by the server replace the shown options
                    // through getEducationValues; the database keeps one row per option.
                    SurveyObj surveyObj = surveyBeansAPI.getObject().getSurveyObj();
                    if (surveyObj != null && surveyObj.getEducation() != null) {
                        EducationSurvey education = surveyObj.getEducation();
                        // The list is cleared before being rebuilt, so the echoed options are not
                        // appended after the old ones.
                        educationArray.clear();
                        getEducationValues(education.getGraduate_pg_general(), education.getGraduate_pg_proff(), education.getSchooling_4years(), education.getSchooling_5_to_9years(), education.getIlliterate(), education.getSsc_hsc(), education.getUndergraduate());
                    }
                    // The server's message is shown whether or not an education block came back.
                    Toast.makeText(MySurveyActivity.this, surveyBeansAPI.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    // The status code and a label go to UtilHandler.newUser, which decides how to
                    // react.
                    utilHandler.newUser(response.code(), "Submit Survey API");
                }
            }

            @Override
            public void onFailure(Call<SurveyBeansAPI> call, Throwable t) {
                progressDialog.dismiss();
                // Failures with no HTTP response, such as network errors, are passed with the
                // throwable to UtilHandler.failedCaseEvent.
                utilHandler.failedCaseEvent(MySurveyActivity.this, "Failed Case", t, "Submit Survey API");
            }
        });
    }

    /**
     * ArrayList Pass
     *
     * @param arrayActivity
     * @param educationArray
     */
    private void apiHits(ArrayList<SurveyBeans> arrayActivity, ArrayList<EducationBeans> educationArray) {
        Logger.LogError("educuahdggfgfgf", educationArray.size() + "");
        // These parameters hide the fields of the same name. On the database path the lists shown
        // here are never stored in arrayActivity or educationArray.
        if (arrayActivity.size() != 0) {
            mainLayout.setVisibility(View.VISIBLE);
            uiLayout.setVisibility(View.GONE);
            // Each call builds a new adapter, replacing any adapter set by an earlier call.
            surveyAdapter = new SurveyAdapter(MySurveyActivity.this, arrayActivity, educationArray, onCheckedChangeListener);
            surveyList.setAdapter(surveyAdapter);
        } else {
            // An empty household list shows uiLayout in place of mainLayout, whatever the
            // education list holds.
            uiLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
