/*
 * Builds a support request and hands it to an email app. The user picks a subject from a list
 * filled from the support string array, types a description, and may attach up to three images
 * taken with the camera or picked from the gallery. The camera and gallery launches go through
 * SupportFragmentPermissionsDispatcher.openGalleryOrCameraWithPermissionCheck. onActivityResult
 * turns each result into a file path and adds it to imageAdapter. On Send, isValidate checks the
 * subject and description, and sendMail builds a multi-attachment intent whose streams are
 * FileProvider URIs for the stored paths.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.o4s.honeywell.R;
import com.o4s.honeywell.activity.AskedAhmedActivity;
import com.o4s.honeywell.adapter.SupportAdapter;
import com.o4s.honeywell.adapter.SupportImageAdapter;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.commons.uiutils.DEditText;
import com.o4s.commons.uiutils.DTextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import permissions.dispatcher.PermissionRequest;

public class SupportFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tvSelectSubject)
    DTextView tvSelectSubject;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewImage)
    RecyclerView recyclerViewImage;
    @BindView(R.id.edit_desc)
    DEditText editDesc;
    @BindView(R.id.iv_attachfile)
    ImageView ivAttachfile;
    @BindView(R.id.txt_reference_link)
    DTextView txtReferenceLink;
    @BindView(R.id.btnSend)
    Button btnSend;

    private Context context;
    private String subject;
    private String body = "";
    private String imagePath;
    private SupportImageAdapter imageAdapter;
    private static final int REQUEST_PERMISSION = 113;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private int REQUEST_CAMERA = 10;
    private int REQUEST_SELECT_GALLERY = 20;

    public SupportFragment() {
    }

    public static SupportFragment newInstance() {
        return new SupportFragment();
    }

    /**
     * Passed to SupportAdapter: a subject click writes the tapped text into tvSelectSubject, which
     * btnSend later reads back as the subject, and hides the list.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void itemClicked(String message, int position) {
            recyclerView.setVisibility(View.GONE);
            tvSelectSubject.setText(message);
        }
    };

    /**
     * Passed to SupportImageAdapter: a click removes the image at position, unless checkSize
     * returns false, in which case only the image list is hidden.
     */
    private ItemClickListener imageClickListener = new ItemClickListener() {
        @Override
        public void itemClicked(String message, int position) {
            if (!imageAdapter.checkSize()) {
                recyclerViewImage.setVisibility(View.GONE);
            } else {
                imageAdapter.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        unbinder = ButterKnife.bind(this, view);

        this.context = getContext();

        this.context.sendBroadcast(new Intent("off_logout"));
        // Touching the description closes the subject list; returning false leaves the touch
        // unconsumed, so the field still takes focus and opens the keyboard.
        editDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                }
                return false;
            }
        });
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SupportAdapter adapter = new SupportAdapter(context, itemClickListener);
        recyclerView.setAdapter(adapter);
        // Each entry of the support string array becomes one selectable subject, in array order.
        String[] support = context.getResources().getStringArray(R.array.support);
        for (String supportItem : support) {
            adapter.add(supportItem);
        }


        // The attachment list scrolls horizontally and starts empty; onActivityResult fills it.
        LinearLayoutManager linearLayoutManagerImage = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewImage.setLayoutManager(linearLayoutManagerImage);
        recyclerViewImage.setItemAnimator(new DefaultItemAnimator());
        imageAdapter = new SupportImageAdapter(context, imageClickListener);
        recyclerViewImage.setAdapter(imageAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission answer on to the dispatcher so that the check started from
        // selectImage can finish.
        SupportFragmentPermissionsDispatcher.onRequestPermissionsResult(
                this, requestCode, grantResults);
    }

    /**
     * One handler serves all four views, and the branch is chosen by view id.
     */
    @OnClick({R.id.tvSelectSubject, R.id.txt_reference_link, R.id.iv_attachfile, R.id.btnSend})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvSelectSubject:
                // Tapping the subject label toggles the subject list open or closed.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.txt_reference_link:
                intent = new Intent(context, AskedAhmedActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_attachfile:

                selectImage();

                break;
            case R.id.btnSend:

                subject = "Support";
                // The subject is the label's current text; isValidate rejects it while it still
                // equals the choose_a_category_you_need_support_for string.
                subject = String.valueOf(tvSelectSubject.getText());

                body = editDesc.getString();

                // The mail is built only when both subject and description pass.
                if (isValidate())
                    sendMail();

                break;
        }
    }

    /**
     * Starts the camera or the gallery picker, depending on which dialog label item matches; any
     * other text starts nothing. The result returns with REQUEST_CAMERA or REQUEST_SELECT_GALLERY.
     */
    void openGalleryOrCamera(String item) {

        if (item.equals(getString(R.string.capture_image))) {

            Intent cameraIntent = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);

        } else if (item.equals(getString(R.string.select_from_gallery))) {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(i,
                            getString(R.string.selectPhoto)),
                    REQUEST_SELECT_GALLERY);

        }
    }

    /**
     * Asks the user whether the pending permission request should go on: ALLOW resumes it with
     * request.proceed, DENY ends it with request.cancel.
     */
    void showRationaleForCameraAndStorage(final PermissionRequest request) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton("ALLOW", (dialog, button) -> request.proceed())
                .setNegativeButton("DENY", (dialog, button) -> request.cancel())
                .show();
    }

    void showDeniedForCameraAndStorage() {
        Toast.makeText(getContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    void showNeverAskForCameraAndStorage() {
        Toast.makeText(getContext(), R.string.permission_neverask, Toast.LENGTH_SHORT).show();
    }

    /**
     * The clicked index picks a label from items, and openGalleryOrCamera compares that label
     * text, so these strings and the comparisons there have to stay in step.
     */
    private void selectImage() {

        final String[] items = new String[]{

                getString(R.string.select_from_gallery),
                getString(R.string.capture_image)
        };

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
            dismissDialog();
        });

        builder.setItems(
                items, (dialog, item) -> SupportFragmentPermissionsDispatcher.openGalleryOrCameraWithPermissionCheck(this, items[item])
        );
        builder.show();
    }

    /**
     * Turns a gallery Uri into a file path by querying its DATA column; when the query returns no
     * cursor, the Uri's own path is used. The result can be null, which onActivityResult reports
     * as unreadable.
     */
    private String onSelectFromGalleryResult(Intent data) {

        Uri selectedImage = data.getData();
        String filePath = null;

        String[] projection = {MediaStore.MediaColumns.DATA};

        @SuppressWarnings("deprecation")
        Cursor cursor = getActivity().managedQuery(selectedImage,
                projection, null, null, null);

        if (cursor == null) {
            filePath = selectedImage.getPath();
        } else {

            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(column_index);
        }

        try {

            Log.e("Photo Path : ", filePath);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return filePath;
    }

    // For Camera
    private String onCaptureImageResult(Intent data) {

        // No output Uri is passed with ACTION_IMAGE_CAPTURE, so the camera app returns only a
        // small Bitmap in the "data" extra, and that thumbnail is what gets saved.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The image is encoded as JPEG at quality 100 into memory first and then written to the
        // file in one call.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        // The file goes in the root of external storage and is named from
        // System.currentTimeMillis() with a .jpg suffix.
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");
        try {

            destination.createNewFile();

            // try-with-resources closes the stream even if write throws; the exception is then
            // caught below and the method returns null.
            try (FileOutputStream fo = new FileOutputStream(destination)) {
                fo.write(bytes.toByteArray());
            }

        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
            Log.e("Exception  : ", e + "  : " + e.getMessage());
            return null;
        }

        try {

            Log.e("Photo destination : ", destination.toString());

        } catch (Exception e) {
        }

        Log.e("Photo Capture : ", "Finish");


        // null is returned when the file could not be written.
        return destination.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes are ignored: MainActivity hands each result on
        // to this fragment once more, under the code the activity received it with.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CAMERA || requestCode == REQUEST_SELECT_GALLERY)) {
            if (requestCode == REQUEST_CAMERA) {
                imagePath = onCaptureImageResult(data);
            } else if (requestCode == REQUEST_SELECT_GALLERY) {
                imagePath = onSelectFromGalleryResult(data);
            }
            // With no path, or a photo that could not be written, nothing is attached.
            if (TextUtils.isEmpty(imagePath)) {
                showToast("Problem reading image! Please try again!", false);
                return;
            }

            // The list is shown again here because removing images through imageClickListener can
            // hide it.
            if (recyclerViewImage.getVisibility() == View.GONE) {
                recyclerViewImage.setVisibility(View.VISIBLE);
            }

            // Three attachments at most: with 3 paths already held, a new path is dropped with a
            // toast and never reaches sendMail.
            if (imageAdapter.getAll().size() < 3) {
                imageAdapter.add(imagePath);
            } else {
                showToast("Maximum 3 images allowed", false);
            }

        }
    }

    /**
     * Builds an ACTION_SEND_MULTIPLE intent to a fixed recipient and CC list, with the chosen
     * subject and the description as its text.
     */
    private void sendMail() {

        String mailId = "support@helpdesk.example";
        String[] CC = {"team@partner.example"};

        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE, Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailId});
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        // setType clears the data Uri set in the constructor, so the intent is matched by type
        // only and any app accepting that type can receive it.
        emailIntent.setType("*/*");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        // attach every selected image through the FileProvider
        ArrayList<String> pathArray = imageAdapter.getAll();
        ArrayList<Uri> arrayList = new ArrayList<Uri>();
        for (String path : pathArray) {
            File file = new File(path);
            // getUriForFile needs a provider declared with the authority package name plus
            // ".provider" and with paths that cover these files; for a file outside them it throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                    getActivity(),
                    getActivity().getPackageName() + ".provider",
                    file);
            arrayList.add(uri);
        }
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);

        // When the package named here is installed, the intent is pinned to it, so only that app
        // can receive it.
        if (Utility.appInstalledOrNot("com.google.android.gm", context)) {
            emailIntent.setPackage("com.google.android.gm");
        }

        try {
            // If no app can take the intent, the exception is caught and ignored and Send does
            // nothing visible.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Returns false and shows a toast for the first check that fails: first the subject still
     * equal to the category prompt string, then an empty description.
     */
    private boolean isValidate() {

        if (subject.equals(getResources().getString(R.string.choose_a_category_you_need_support_for))) {
            showToast("Please select at least one subject.", true);
            return false;
        }
        if (body.isEmpty() && body.equals("")) {
            showToast("Please enter notes first.", true);
            return false;
        }
        return true;
    }

}
