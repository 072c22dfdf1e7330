/*
 * onCreate reads the sign-in or register type from the arguments. onCreateView then wires the
 * country spinner from two string arrays that match by index, and a region spinner filled
 * asynchronously from the getRegions API. On Next, the number is validated against the selected
 * dialling code, the country and region are written to preferences, and callSendOtpAPI runs if a
 * connection is available. countryCodes and regions are both indexed by spinner positions, so each
 * must stay in step with the list its spinner shows.
 */
package com.o4s.honeywell.fragment.signinup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Constants;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.common.ValidationUtil;
import com.o4s.honeywell.model.RegionResponse;
import com.o4s.honeywell.model.regions.RegionsResponse;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Phone entry of the sign in and register forms: country, region and number, then an OTP is sent
 * and OtpVerificationFragment takes over.
 */
public class MobileInputFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String ARG_TYPE = "type";

    private Spinner spCountry;
    private Spinner spRegion;
    private DTextView tvCountryCode;
    private DEditText etPhoneNumber;

    private Context context;
    /**
     * "SignIn" or "Register"; callSignInAPI picks the next screen by it.
     */
    private String type;
    /**
     * Dialling codes in the order of R.array.country_names, such as "+91". The "mode" preference
     * is keyed by these.
     */
    private String[] countryCodes;
    /**
     * Holds the same regions as regionAdapter in the same order, so a spinner position picks the
     * matching entry. It is filled only when the region call succeeds.
     */
    private final List<RegionResponse> regions = new ArrayList<>();
    private ArrayAdapter<String> regionAdapter;

    public MobileInputFragment() {
    }

    public static MobileInputFragment newInstance(String type) {
        MobileInputFragment fragment = new MobileInputFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null and is passed on as null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobile_input, container, false);
        context = getContext();

        spCountry = view.findViewById(R.id.spCountry);
        spRegion = view.findViewById(R.id.spRegion);
        tvCountryCode = view.findViewById(R.id.tvCountryCode);
        etPhoneNumber = view.findViewById(R.id.etPhoneNumber);
        // The Next button is not kept as a field; only its click handler is attached.
        view.findViewById(R.id.tvNext).setOnClickListener(v -> onNextClicked());

        // Both init methods use the spinners and the context found above.
        initCountries();
        initRegions();
        return view;
    }

    private void initCountries() {
        // R.array.country_codes must have as many entries as R.array.country_names, in the same
        // order. For example, position 2 in the names must pair with countryCodes[2], or the shown
        // code is wrong or the index runs past the array.
        countryCodes = getResources().getStringArray(R.array.country_codes);
        ArrayAdapter<CharSequence> countryAdapter = ArrayAdapter.createFromResource(context,
                R.array.country_names, R.layout.spinner_item);
        countryAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spCountry.setAdapter(countryAdapter);
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first selection once laid out, so the code label is
                // filled with the first entry without any user action.
                tvCountryCode.setText(countryCodes[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initRegions() {
        // The adapter starts empty, so until regions arrive the region spinner has no selection
        // and reports position -1.
        regionAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, new ArrayList<>());
        regionAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spRegion.setAdapter(regionAdapter);

        // Retrofit runs the request in the background and delivers the callback on the main
        // thread.
        Call<RegionsResponse> call = requestAPI.getRegions();
        call.enqueue(new Callback<RegionsResponse>() {
            @Override
            public void onResponse(Call<RegionsResponse> call, Response<RegionsResponse> response) {
                RegionsResponse regionsResponse = response.body();
                // Without a region list the spinner stays empty and no region is stored, so a
                // registration then goes out without one.
                if (response.isSuccessful() && regionsResponse != null && regionsResponse.getData() != null) {
                    // regions is cleared before adding so that the list and the adapter always
                    // hold the same entries.
                    regions.clear();
                    regions.addAll(regionsResponse.getData());
                    // Names are added in the order of regions to keep spinner positions aligned
                    // with that list.
                    regionAdapter.clear();
                    for (RegionResponse region : regions) {
                        regionAdapter.add(region.getName());
                    }
                    regionAdapter.notifyDataSetChanged();
                } else {
                    log.LOGE("Regions: " + response.message());
                }
            }

            @Override
            public void onFailure(Call<RegionsResponse> call, Throwable t) {
                // A network failure is only printed, and the region spinner stays empty.
                t.printStackTrace();
            }
        });
    }

    /**
     * Checks the number, stores the country and region for the sign up and profile screens, then
     * sends the OTP.
     */
    private void onNextClicked() {
        String number = etPhoneNumber.getText().toString().trim();
        // An empty or whitespace-only entry stops here with a toast, before any preference is
        // written.
        if (number.isEmpty()) {
            showToast(R.string.txt_error_msg_phone_number, true);
            return;
        }

        // The dialling code comes from the same position as the chosen country name.
        String countryCode = countryCodes[spCountry.getSelectedItemPosition()];
        String phoneNumber;
        try {
            // Returns the national part of the number, without the dialling code.
            phoneNumber = ValidationUtil.ValidationUtil.INSTANCE.validateNumber(number, countryCode);
        } catch (Exception e) {
            // NumberParseException (not declared by the Kotlin function, so caught as Exception).
            showToast(R.string.txt_error_msg_valid_phone_number, true);
            // On a parse failure nothing is stored and no OTP is sent.
            return;
        }

        pref.putString(Constants.COUNTRY_NAME, spCountry.getSelectedItem().toString());
        int regionPosition = spRegion.getSelectedItemPosition();
        // The bounds check covers the empty spinner. For example, with no regions loaded the
        // position is -1, so the else branch writes empty name and code, replacing any region
        // saved on an earlier attempt.
        if (regionPosition >= 0 && regionPosition < regions.size()) {
            pref.putString(Constants.REGION_NAME, regions.get(regionPosition).getName());
            pref.putString(Constants.REGION_CODE, regions.get(regionPosition).getCode());
        } else {
            pref.putString(Constants.REGION_NAME, "");
            pref.putString(Constants.REGION_CODE, "");
        }

        hideKeyboard();
        // Preferences are already written when there is no connection; only the OTP call is
        // skipped.
        if (Utility.checkConnection(context)) {
            callSendOtpAPI(countryCode, phoneNumber, type);
        } else {
            showNoInternetDialog();
        }
    }
}
