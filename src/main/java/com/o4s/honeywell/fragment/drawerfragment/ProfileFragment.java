/*
 * Shows the signed-in user's profile and sends edits back to the server. A view model loads the
 * profile into LiveData that setData binds to the layout fields. The update button validates those
 * fields and then sends an update request. If a new photo was picked or captured, its local file
 * path is kept in mProfileImageUrl, and the update becomes a chain: retrieveProfileImageUrl gets
 * one signed URL, uploadImageToS3 PUTs the JPEG there, and callUpdateAPI sends that URL as the
 * profile image. Camera and storage permissions pass through ProfileFragmentPermissionsDispatcher,
 * which calls back into selectImage or the rationale and denial handlers.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.databinding.FragmentProfileBinding;
import com.o4s.honeywell.fragment.viewmodels.ProfileFragmentViewModel;
import com.o4s.honeywell.model.profile.updateprofile.Location;
import com.o4s.honeywell.model.profile.updateprofile.UpdateProfileBody;
import com.o4s.honeywell.model.profile.updateprofile.UpdateProfileResponse;
import com.o4s.honeywell.model.uploadasset.Data;
import com.o4s.honeywell.model.uploadasset.UploadAssetBody;
import com.o4s.honeywell.model.uploadasset.UploadAssetResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {

    private FragmentProfileBinding mFragmentProfileBinding;
    private ProfileFragmentViewModel mProfileFragmentViewModel;

    /**
     * Local file path of a newly picked or captured image, set only in onActivityResult. While it
     * is null or empty, an update sends an empty profile image string and skips the upload.
     */
    private String mProfileImageUrl;

    /**
     * Rebuilt from the file at mProfileImageUrl on each upload attempt, then JPEG-encoded.
     */
    private Bitmap bitmap = null;
    /**
     * Request codes for the camera and gallery intents; onActivityResult compares against them to
     * choose how to read the result.
     */
    private final int REQUEST_CAMERA = 10;
    private final int REQUEST_SELECT_GALLERY = 20;

    /**
     * elapsedRealtime of the last update tap that got past the debounce check, used to ignore
     * rapid repeat taps.
     */
    private long lastClickTime = 0;
    /**
     * Cached in onCreateView and used by dialogs, toasts, Glide and the network callbacks.
     */
    private Context context;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentProfileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);


        mProfileFragmentViewModel = new ViewModelProvider(this).get(ProfileFragmentViewModel.class);
        // LiveData hands its latest value to an observer once it becomes active, so the fields
        // still fill in even if this fetch finishes before setData registers its observers.
        mProfileFragmentViewModel.fetchProfileData();
        setData();

        context = getContext();
        context.sendBroadcast(new Intent("off_logout"));

        // The view model's loading flag shows or hides the shared progress dialog, and each of its
        // error messages becomes an alert.
        mProfileFragmentViewModel.getShouldShowProgressIndicator().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                showDialog(getContext());
            } else {
                dismissDialog();
            }
        });

        mProfileFragmentViewModel.getErrorMessage().observe(getViewLifecycleOwner(), errorMsg -> {
            showAlertDialog(errorMsg);
        });
        // Both buttons go to onViewClicked, which switches on the view id.
        mFragmentProfileBinding.ivPlus.setOnClickListener(this::onViewClicked);
        mFragmentProfileBinding.btnUpdate.setOnClickListener(this::onViewClicked);


        return mFragmentProfileBinding.getRoot();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPlus:
                // The picker dialog opens only once CAMERA and WRITE_EXTERNAL_STORAGE are granted;
                // otherwise the dispatcher asks for them first.
                ProfileFragmentPermissionsDispatcher.selectImageWithPermissionCheck(ProfileFragment.this);
                break;
            case R.id.btnUpdate: {
                // Taps less than 1000 ms after the last accepted tap are ignored: last at 5000 ms
                // and a new tap at 5600 gives 600 < 1000, so it returns. Any tap past this check
                // resets the timer, even one that fails validation.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return;

                if (validation()) {
                    if (Utility.checkConnection(context)) {

                        // With a new image the update waits for the signed URL and upload chain;
                        // otherwise it is sent right away with an empty image.
                        if (!TextUtils.isEmpty(mProfileImageUrl)) {
                            retrieveProfileImageUrl();
                        } else {
                            callUpdateAPI("");
                        }
                    } else {
                        showNoInternetDialog();
                    }
                }

                lastClickTime = SystemClock.elapsedRealtime();
                break;
            }
        }
    }

    void selectImage() {
        final CharSequence[] options = {getString(R.string.select_from_gallery), getString(R.string.capture_image)};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dismissDialog();
        });
        builder.setItems(options, (dialog, item) -> {

            // The choice is matched by its label text, not its index, so the two labels must stay
            // distinct.
            if (options[item].equals(getString(R.string.capture_image))) {
                //Setup camera Intent
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Started from the hosting activity with codes 10 for camera and 20 for gallery,
                // which onActivityResult matches.
                getActivity().startActivityForResult(intent, REQUEST_CAMERA);

            } else if (options[item].equals(getString(R.string.select_from_gallery))) {
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                getActivity().startActivityForResult(Intent.createChooser(intent, getString(R.string.selectPhoto)), REQUEST_SELECT_GALLERY);
            }
        });

        builder.show();
    }

    /**
     * Shown when the system says a rationale is due: ALLOW requests the permissions again, while
     * DENY reports denial through showDeniedForCameraAndStorage.
     */
    void showRationaleForCameraAndStorage(final PermissionRequest request) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton("ALLOW", (dialog, button) -> request.proceed())
                .setNegativeButton("DENY", (dialog, button) -> request.cancel())
                .show();
    }

    void showDeniedForCameraAndStorage() {
        Toast.makeText(getContext(), R.string.permission_camera_denied, Toast.LENGTH_SHORT)
                .show();
    }

    void showNeverAskForCameraAndStorage() {
        Toast.makeText(getContext(), R.string.permission_camera_neverask, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Asks the server for exactly one signed upload URL and passes the first one to
     * uploadImageToS3. A null body, null data or empty list ends quietly once the dialog is
     * dismissed.
     */
    private void retrieveProfileImageUrl() {

        showDialog(getActivity());

        UploadAssetBody uploadAssetBody = new UploadAssetBody();
        uploadAssetBody.setUrlCount(1);

        Call<UploadAssetResponse> call = requestAPI.retrieveUploadAssetUrl(uploadAssetBody);
        call.enqueue(new Callback<UploadAssetResponse>() {
            @Override
            public void onResponse(Call<UploadAssetResponse> call, Response<UploadAssetResponse> response) {
                // Only status 200 counts as success; any other 2xx code falls into the error
                // branch.
                if (response.isSuccessful() && response.code() == 200) {
                    dismissDialog();
                    UploadAssetResponse uploadAssetResponse = response.body();
                    if (uploadAssetResponse != null) {
                        Data data = uploadAssetResponse.getData();
                        if (data != null) {
                            List<String> urlList = data.getSignedUrls();
                            if (!urlList.isEmpty()) {
                                uploadImageToS3(urlList.get(0));
                            }
                        }
                    }
                } else {
                    dismissDialog();
                    try {
                        // The error body is read as JSON with a "message" key; a null body, bad
                        // JSON or missing key all fall back to the generic failure text.
                        JSONObject jsonObjError = new JSONObject(response.errorBody().string());

                        log.LOGI("Response body" + jsonObjError.toString());
                        log.LOGI("message " + jsonObjError.getString("message"));

                        showAlertDialog(jsonObjError.getString("message"));
                    } catch (Throwable e) {

                        showAlertDialog(context.getResources().getString(R.string.response_fail));

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadAssetResponse> call, Throwable t) {
                dismissDialog();
                showAlertDialog(context.getResources().getString(R.string.response_fail));
                t.printStackTrace();
            }
        });
    }

    /**
     * Re-reads the image file, encodes it as JPEG at quality 50, and PUTs it to the signed URL
     * with Content-Type image/jpeg. If the file can't be read, a toast is shown and nothing is
     * uploaded.
     */
    private void uploadImageToS3(String url) {

        // Stays empty only until the bitmap is encoded; the read-failure path returns before it is
        // sent.
        byte[] data = new byte[0];
        if (mProfileImageUrl != null && !mProfileImageUrl.isEmpty()) {
            try {
                // The bitmap is loaded again from the saved file path rather than reusing the
                // preview, then JPEG-encoded at quality 50 by encodeImage.
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.fromFile(new File(mProfileImageUrl)));
                data = encodeImage(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "Problem reading image! Please try again!", Toast.LENGTH_SHORT).show();
                return;
            }

            final RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), data);

            Request request = new Request.Builder()
                    .url(url)
                    .put(requestBody)
                    .addHeader("Content-Type", "image/jpeg")
                    .build();

            // A new client is built for this single PUT, apart from the requestAPI used for the
            // other calls.
            OkHttpClient okHttpClient = new OkHttpClient();
            // OkHttp runs these callbacks on a background thread, which is why the success and
            // error paths post their work with runOnUiThread.
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.e("ProfileFragment", "FAILURE IN UPLOAD TO S3 " + e.getMessage());
                    if (getActivity() != null) {
                        showToast(context.getResources().getString(R.string.response_fail), true);
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {

                    // Once the user has left the screen getActivity() is null, and the result is
                    // dropped.
                    Activity activity = getActivity();
                    if (activity == null) return;
                    if (response.isSuccessful() && response.code() == 200) {

                        activity.runOnUiThread(() -> {
                            // The signed URL that received the upload becomes the profileImage
                            // value of the update request.
                            callUpdateAPI(url);
                        });
                    } else {
                        // Dialogs can only be made on the UI thread.
                        activity.runOnUiThread(() -> {
                            try {
                                // response.message() is the HTTP status text, not the body; if it
                                // is not JSON with a "message" key, the generic failure text is
                                // shown.
                                JSONObject jsonObjError = new JSONObject(response.message());

                                log.LOGI("Response body" + jsonObjError.toString());
                                log.LOGI("message " + jsonObjError.getString("message"));

                                showAlertDialog(jsonObjError.getString("message"));
                            } catch (Throwable e) {

                                showAlertDialog(context.getResources().getString(R.string.response_fail));

                                e.printStackTrace();
                            }
                        });
                    }
                }
            });
        } else {
            Toast.makeText(context, "Problem reading image! Please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the update body from the bound fields, device location and preferences, then posts
     * it. Called with an empty string when there is no new image.
     */
    private void callUpdateAPI(String url) {
        showDialog(getActivity());

        UpdateProfileBody updateProfileBody = new UpdateProfileBody();
        // Type mapping: empty becomes CONTRACTOR, "Trade Partner" in any case becomes
        // TRADE_PARTNER, and anything else is upper-cased, so "dealer" becomes "DEALER".
        // Locale.ROOT keeps this free of locale rules such as the Turkish dotless i.
        if (mFragmentProfileBinding.tvRegisteredAs.getString().isEmpty()) {
            updateProfileBody.setType("CONTRACTOR");
        } else {
            if (mFragmentProfileBinding.tvRegisteredAs.getString().equalsIgnoreCase("TRADE PARTNER")) {
                updateProfileBody.setType("TRADE_PARTNER");
            } else {
                updateProfileBody.setType(mFragmentProfileBinding.tvRegisteredAs.getString().toUpperCase(Locale.ROOT));
            }
        }
        updateProfileBody.setCompanyName(mFragmentProfileBinding.tvCompanyName.getString());
        updateProfileBody.setDesignation(mFragmentProfileBinding.tvDesignation.getString());

        // Location is sent only when both coordinates are non-zero; a reading with latitude or
        // longitude exactly 0.0 counts as no fix and the field is left out.
        if (gpsTracker.getLatitude() != 0.0 && gpsTracker.getLongitude() != 0.0) {
            Location locationObj = new Location();
            locationObj.setLatitude(gpsTracker.getLatitude());
            locationObj.setLongitude(gpsTracker.getLongitude());
            locationObj.setCountryName(pref.getString("country_name"));
            updateProfileBody.setLocation(locationObj);
        }

        updateProfileBody.setClientVersion("4.1.3");
        updateProfileBody.setPlatform("android");
        updateProfileBody.setClientTimestamp(getCurrentTimeStamp());
        updateProfileBody.setFirstName(mFragmentProfileBinding.tvFirstName.getString());
        updateProfileBody.setLastName(mFragmentProfileBinding.tvLastName.getString());
        updateProfileBody.setEmail(mFragmentProfileBinding.tvEmailId.getString());

        updateProfileBody.setProfileImage(url);

        // Consent comes from preferences and defaults to false when it was never stored.
        updateProfileBody.setPromotionalConsent(pref.getBoolean("is_promotional_consent",false));

        log.LOGI("Request: " + gsonUtils.toJson(updateProfileBody));

        Call<UpdateProfileResponse> updateProfileCall = requestAPI.updateProfile(updateProfileBody);
        updateProfileCall.enqueue(new Callback<UpdateProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                dismissDialog();
                if (response.isSuccessful() && response.code() == 200) {
                    UpdateProfileResponse updateProfileResponse = response.body();
                    if (updateProfileResponse != null) {
                        // On success the cached user JSON under "user_login_response" is replaced
                        // with the user the server returns.
                        if (updateProfileResponse.getSuccess()) {
                            pref.putString("user_login_response", gsonUtils.toJson(updateProfileResponse.getData().getUser()));
                            showAlertDialog("Profile Updated Successfully.");
                        }
                    }
                } else {
                    dismissDialog();
                    try {
                        JSONObject jsonObjError = new JSONObject(response.errorBody().string());

                        log.LOGI("Response body" + jsonObjError.toString());
                        log.LOGI("message " + jsonObjError.getString("message"));

                        showAlertDialog(jsonObjError.getString("message"));
                    } catch (Throwable e) {

                        showAlertDialog(context.getResources().getString(R.string.response_fail));

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                dismissDialog();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to the dispatcher, which acts only on its own request code.
        ProfileFragmentPermissionsDispatcher.onRequestPermissionsResult(ProfileFragment.this, requestCode, grantResults);
    }

    @SuppressWarnings({"static-access", "deprecation"})

    private String onSelectFromGalleryResult(Intent data) {

        Uri selectedImageUri = data.getData();
        // MEDIA GALLERY

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        cursor = getActivity().getContentResolver().query(selectedImageUri, projection, null, null, null);
        String selectedImagePath = null;
        if (cursor == null) {
            selectedImagePath = selectedImageUri.getPath();
        } else {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read, since a pick yields a single image.
            cursor.moveToFirst();
            selectedImagePath = cursor.getString(column_index);
        }

        try {
            Log.e("Photo Path : ", selectedImagePath);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedImagePath;
    }

    /**
     * With no output URI set, the camera returns only a small thumbnail in the "data" extra. It is
     * saved as a quality-100 JPEG named by current milliseconds in the external storage root. A
     * write failure is only logged, and the path is returned anyway.
     */
    private String onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (Exception e) {
            Log.e("Exception  : ", e.toString() + "  : " + e.getMessage());
        }

        try {
            Log.e("Photo destination : ", destination.toString());

        } catch (Exception e) {
        }
        Log.e("Photo Capture : ", "Finish");
        return destination.toString();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks leave the previous path and preview in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                mProfileImageUrl = onCaptureImageResult(data);

                // The preview is decoded from the saved file, so it shows what will later be
                // uploaded.
                mFragmentProfileBinding.profileImage.setImageBitmap(BitmapFactory.decodeFile(mProfileImageUrl));
            } else if (requestCode == REQUEST_SELECT_GALLERY) {
                mProfileImageUrl = onSelectFromGalleryResult(data);

                mFragmentProfileBinding.profileImage.setImageBitmap(BitmapFactory.decodeFile(mProfileImageUrl));
            }
        }
    }

    /**
     * Quality 50 gives a smaller upload than the quality-100 file the camera path writes.
     */
    private byte[] encodeImage(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        return baos.toByteArray();
    }


    /**
     * Checks run in order and stop at the first failure, showing only that field's toast. Company
     * name and registration type are not checked, and the email must match the platform's address
     * pattern.
     */
    private boolean validation() {
        if (mFragmentProfileBinding.tvFirstName.getString().isEmpty()) {
            showToast(getResources().getString(R.string.txt_error_msg_first_name), true);
            return false;
        } else if (mFragmentProfileBinding.tvLastName.getString().isEmpty()) {
            showToast(getResources().getString(R.string.txt_error_msg_last_name), true);
            return false;
        } else if (mFragmentProfileBinding.tvDesignation.getString().isEmpty()) {
            showToast(getResources().getString(R.string.txt_error_msg_empty_designation), true);
            return false;
        } else if (mFragmentProfileBinding.tvEmailId.getString().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(mFragmentProfileBinding.tvEmailId.getString()).matches()) {
            showToast(getResources().getString(R.string.txt_error_msg_valid_email), true);
            return false;
        }
        return true;
    }

    /**
     * Binds each profile LiveData to its field. An empty image falls back to the bundled
     * placeholder, and both images are circle-cropped.
     */
    private void setData() {

        mProfileFragmentViewModel.getProfileImage().observe(getViewLifecycleOwner(), profileImage -> {
            if (!TextUtils.isEmpty(profileImage)) {
                Glide.with(context)
                        .load(profileImage)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mFragmentProfileBinding.profileImage);
            } else {
                Glide.with(context)
                        .load(getResources().getDrawable(R.drawable.img_profile))
                        .apply(RequestOptions.circleCropTransform())
                        .into(mFragmentProfileBinding.profileImage);
            }

        });

        mProfileFragmentViewModel.getFirstName().observe(getViewLifecycleOwner(), s -> {
            mFragmentProfileBinding.tvFirstName.setText(s);
        });

        mProfileFragmentViewModel.getLastName().observe(getViewLifecycleOwner(), s -> {
            mFragmentProfileBinding.tvLastName.setText(s);
        });

        mProfileFragmentViewModel.getCompanyName().observe(getViewLifecycleOwner(), s -> {
            mFragmentProfileBinding.tvCompanyName.setText(s);
        });

        mProfileFragmentViewModel.getTitle().observe(getViewLifecycleOwner(), s -> {
            mFragmentProfileBinding.tvDesignation.setText(s);
        });

        mProfileFragmentViewModel.getRegisteredAs().observe(getViewLifecycleOwner(), s -> {
            mFragmentProfileBinding.tvRegisteredAs.setText(s);
        });

        mProfileFragmentViewModel.getPhoneNumber().observe(getViewLifecycleOwner(), s -> {
            mFragmentProfileBinding.tvPhoneNumber.setText(s);
        });

        mProfileFragmentViewModel.getEmail().observe(getViewLifecycleOwner(), s -> {
            mFragmentProfileBinding.tvEmailId.setText(s);
        });

        // Region is read once from preferences rather than from the view model, so it does not
        // change with later fetches.
        mFragmentProfileBinding.tvRegion.setText(pref.getString("country_name"));
    }
}
