/*
 * Shows a registration form, checks its input and sends it to the server through
 * requestAPI.registerUser. onCreateView inflates the layout, binds views with ButterKnife, fills
 * the region label and the type spinner, and makes the back key pop the back stack; onDestroyView
 * releases those bindings. A tap on imgNext runs validation, stores the chosen register type in
 * pref, then either calls the API or shows a no-connection dialog. callSignUpAPI builds the
 * request from the form and from values already in pref. On success it stores the login state and
 * token and opens MainActivity.
 */
package com.o4s.honeywell.fragment.signinup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.MainActivity;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.model.RegionResponse;
import com.o4s.honeywell.model.RegisterUserRequest;
import com.o4s.honeywell.model.RegisterUserResponse;
import com.o4s.commons.uiutils.DCheckBox;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.etSignUpAs)
    DEditText etSignUpAs;
    @BindView(R.id.etFirstName)
    DEditText etFirstName;
    @BindView(R.id.etLastName)
    DEditText etLastName;
    @BindView(R.id.etCompanyName)
    DEditText etCompanyName;
    @BindView(R.id.etPhoneNumber)
    DEditText etPhoneNumber;
    @BindView(R.id.etDesignation)
    DEditText etDesignation;
    @BindView(R.id.etEmailId)
    DEditText etEmailId;
    @BindView(R.id.imgNext)
    DTextView imgNext;
    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.tv_region)
    DTextView regionTextView;
    /**
     * Captured in onCreateView and later used by the asynchronous callbacks and dialogs; it is not
     * cleared when the view is destroyed.
     */
    private Context context;

    @BindView(R.id.cb_promotional)
    DCheckBox promotionalCheckbox;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();


        // The region label shows the country name that an earlier screen saved in pref.
        regionTextView.setText(pref.getString("country_name"));
        // Broadcasts the set_label action to any registered receiver; the intent carries no
        // extras.
        getContext().sendBroadcast(new Intent("set_label"));

        initView();
        // The root must be focusable and focused to receive key events; otherwise the
        // OnKeyListener below never sees the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so the default handling does not run after
                // the pop. Other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    private void initView() {
        // The spinner's entries come from R.array.type. Its selected text is compared in
        // validation and in onViewClicked, so changing that array affects both checks.
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.type, R.layout.spinner_item);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spinner.setAdapter(spinnerAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references and the imgNext listener set up in onCreateView; unbind
        // throws if it is called twice.
        unbinder.unbind();
    }

    @OnClick(R.id.imgNext)
    public void onViewClicked() {
        // The register type is saved only after the form passes validation. Any selection other
        // than the trade-partner string, compared case-insensitively, is saved as CONTRACTOR;
        // validation has already rejected the Register as placeholder.
        if (validation()) {
            if (spinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.txt_user_type_trade_partner)))
                pref.putString(Constants.REGISTER_TYPE, "TRADE_PARTNER");
            else
                pref.putString(Constants.REGISTER_TYPE, "CONTRACTOR");

            // The connection check comes after the type is stored, so the type stays in pref even
            // when no request is sent.
            if (Utility.checkConnection(context)) {
                callSignUpAPI();
            } else
                showNoInternetDialog();
        }
    }

    /**
     * Returns false at the first failing check and shows one message for it, in this order:
     * placeholder spinner item, first name, last name, company, designation, email. Emptiness is
     * tested on the raw text, so a field holding only spaces passes; only the spinner text is
     * trimmed. The phone and sign-up-as fields are not checked here.
     */
    private boolean validation() {
        if (spinner.getSelectedItem().toString().trim().equals("Register as")) {
            Toast.makeText(getActivity(), "Please select register type", Toast.LENGTH_SHORT).show();
            return false;
        }else
        if (etFirstName.getText().toString().isEmpty()) {
            showToast(getResources().getString(R.string.txt_error_msg_first_name), true);
            return false;
        }
        if (etLastName.getText().toString().isEmpty()) {
            showToast(getResources().getString(R.string.txt_error_msg_last_name), true);
            return false;
        }
        if (etCompanyName.getText().toString().isEmpty()) {
            showToast(getResources().getString(R.string.txt_error_msg_empty_company_name), true);
            return false;
        }
        if (etDesignation.getText().toString().isEmpty()) {
            showToast(getResources().getString(R.string.txt_error_msg_empty_designation), true);
            return false;
        }
        if (etEmailId.getText().toString().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(etEmailId.getText().toString()).matches()) {
            showToast(getResources().getString(R.string.txt_error_msg_valid_email), true);
            return false;
        }
        return true;
    }

    private void callSignUpAPI() {
        // The progress dialog shown here is dismissed first thing in both onResponse and
        // onFailure.
        showDialog(getActivity());

        RegisterUserRequest request = new RegisterUserRequest();
        RegisterUserRequest.Location location = new RegisterUserRequest.Location();

        location.setCountryName(pref.getString("country_name"));
        request.setLocation(location);

        request.setPromotionalConsent(promotionalCheckbox.isChecked());
        // The consent choice is saved to pref as well as sent, so it is kept even if the request
        // later fails.
        pref.putBoolean("is_promotional_consent", promotionalCheckbox.isChecked());


        request.setClientVersion("4.1.3");
        request.setPlatform("android");
        request.setDeviceId(getDeviceID());
        request.setClientTimestamp(getCurrentTimeStamp());

        // The type comes from pref, where onViewClicked wrote it just before calling this method.
        request.setType(pref.getString(Constants.REGISTER_TYPE));
        request.setFirstName(etFirstName.getText().toString());
        request.setLastName(etLastName.getText().toString());
        request.setCompanyName(etCompanyName.getText().toString());
        request.setDesignation(etDesignation.getText().toString());
        request.setEmail(etEmailId.getText().toString());

        // Region is only sent when both name and code were stored
        if (!pref.getString("region_name").isEmpty() && !pref.getString("region_code").isEmpty()) {
            RegionResponse region = new RegionResponse();
            region.setName(pref.getString("region_name"));
            region.setCode(pref.getString("region_code"));
            request.setRegion(region);
        }

        log.LOGI("Request: " + gsonUtils.toJson(request));

        // enqueue runs the call off the main thread and, by Retrofit's Android default, delivers
        // onResponse or onFailure back on it. That is why the callbacks can update views and
        // dialogs directly.
        Call<RegisterUserResponse> call = requestAPI.registerUser(request);
        call.enqueue(new Callback<RegisterUserResponse>() {
            @Override
            public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                dismissDialog();
                try {
                    // isSuccessful means an HTTP 2xx status; within that, the body's own success
                    // flag decides the outcome.
                    if (response.isSuccessful()) {

                        RegisterUserResponse mainResponse = response.body();
                        if (mainResponse != null) {

                            // A successful result with null data does nothing beyond dismissing
                            // the progress dialog.
                            if (mainResponse.getSuccess()) {
                                if (mainResponse.getData() != null) {
                                    // Login flag, profile flag, access token and the serialized
                                    // user are all written before MainActivity starts.
                                    pref.putBoolean(Constants.IS_LOGIN, true);
                                    pref.putBoolean("is_profile_data", mainResponse.getData().getIsProfileComplete());
                                    pref.putString("access_token", mainResponse.getData().getAccessToken());
                                    pref.putString("user_login_response", gsonUtils.toJson(mainResponse.getData().getUser()));

                                    Intent intent = new Intent(getContext(), MainActivity.class);
                                    startActivity(intent);
                                    // finishAffinity closes this activity and those below it in
                                    // the task with the same affinity, so back from MainActivity
                                    // does not return to sign-up.
                                    getActivity().finishAffinity();
                                }
                            } else {
                                // When the server rejects the request but suggests a non-empty
                                // company name, the user is asked to accept it. Other rejections
                                // show nothing.
                                if (mainResponse.getData() != null && (mainResponse.getData().getSuggestedCompanyName() != null && !mainResponse.getData().getSuggestedCompanyName().isEmpty())) {
                                    showAlertDialog("Did you mean company name is", mainResponse.getData().getSuggestedCompanyName());
                                }
                            }
                        }
                    } else { // error case
                        // For non-2xx responses the error body is parsed as JSON and its message
                        // field is shown. If the body is missing, is not JSON or lacks message,
                        // the catch shows the generic response_fail text instead.
                        JSONObject jsonObject;

                        try {
                            jsonObject = new JSONObject(response.errorBody().string());
                            log.LOGI("Response body" +jsonObject.toString());
                            log.LOGI("message " +jsonObject.getString("message"));
                            showAlertDialog(jsonObject.getString("message"));
                        } catch (Throwable e) {
                            showAlertDialog(context.getResources().getString(R.string.response_fail));
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    // The outer catch only logs the stack trace of any other failure while
                    // handling the response; the user sees nothing more.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                dismissDialog();
                // Network errors and errors while building or converting the call both arrive here
                // and show the generic failure text.
                showAlertDialog(context.getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });


    }

    /**
     * Builds a yes/no dialog from dialog_confirmation, joining the message and the suggestion with
     * one space. Yes copies the suggestion into the company field, so the user must tap next again
     * to resend; No only closes the dialog.
     */
    private void showAlertDialog(String message, String suggestedCompanyName) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirmation, null);
        final AlertDialog dialog = Utility.customDialog(context, view);

        DTextView tvMessage = view.findViewById(R.id.tvMessage);
        DTextView cvYes = view.findViewById(R.id.cvYes);
        DTextView cvNo = view.findViewById(R.id.cvNo);

        tvMessage.setText(message+" "+suggestedCompanyName);
        cvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCompanyName.setText(suggestedCompanyName);
                dialog.dismiss();
            }
        });
        cvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
