/*
 * Gates SupportFragment's gallery-or-camera action behind the camera, read-storage and
 * write-storage permissions. openGalleryOrCameraWithPermissionCheck runs the action at once when
 * all are held. Otherwise it stores a pending request in a static field and either hands it to the
 * fragment's rationale UI or asks the system directly. onRequestPermissionsResult, called with the
 * system's answer, grants the pending request or reports the denial, then clears the field.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SupportFragmentPermissionsDispatcher {

  /**
   * Matched in onRequestPermissionsResult; any other request code reaches the default branch and
   * is ignored.
   */
  private static final int REQUEST_OPENGALLERYORCAMERA = 6;

  private static final String[] PERMISSION_OPENGALLERYORCAMERA = new String[] {
      "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
      "android.permission.WRITE_EXTERNAL_STORAGE" };

  /**
   * A single static slot: a second check made before the result arrives replaces the first
   * request. It is set only when a permission is missing and cleared after each result for this
   * code.
   */
  private static GrantableRequest PENDING_OPENGALLERYORCAMERA;

  private SupportFragmentPermissionsDispatcher() {
  }

  static void openGalleryOrCameraWithPermissionCheck(SupportFragment target, String status) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_OPENGALLERYORCAMERA)) {
      target.openGalleryOrCamera(status);
    } else {
      PENDING_OPENGALLERYORCAMERA = new SupportFragmentOpenGalleryOrCameraPermissionRequest(target, status);
      // True when the user has denied before; the fragment then shows its rationale and calls
      // proceed or cancel on the pending request.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENGALLERYORCAMERA)) {
        target.showRationaleForCameraAndStorage(PENDING_OPENGALLERYORCAMERA);
      } else {
        target.requestPermissions(PERMISSION_OPENGALLERYORCAMERA, REQUEST_OPENGALLERYORCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(SupportFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENGALLERYORCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_OPENGALLERYORCAMERA != null) {
            PENDING_OPENGALLERYORCAMERA.grant();
          }
        } else {
          // After a denial, a false here is the platform's sign that the user chose not to be
          // asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENGALLERYORCAMERA)) {
            target.showNeverAskForCameraAndStorage();
          } else {
            target.showDeniedForCameraAndStorage();
          }
        }
        // Cleared on both grant and denial, so a stale request is never granted later.
        PENDING_OPENGALLERYORCAMERA = null;
        break;
      default:
        break;
    }
  }

  /**
   * Holds the fragment weakly so a waiting request does not keep a destroyed fragment alive; each
   * method does nothing once the fragment is gone.
   */
  private static final class SupportFragmentOpenGalleryOrCameraPermissionRequest implements GrantableRequest {

    private final WeakReference<SupportFragment> weakTarget;
    private final String status;

    private SupportFragmentOpenGalleryOrCameraPermissionRequest(SupportFragment target, String status) {
      this.weakTarget = new WeakReference<>(target);
      this.status = status;
    }

    @Override
    public void proceed() {
      SupportFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_OPENGALLERYORCAMERA, REQUEST_OPENGALLERYORCAMERA);
    }

    @Override
    public void cancel() {
      SupportFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCameraAndStorage();
    }

    @Override
    public void grant() {
      SupportFragment target = weakTarget.get();
      if (target == null) return;
      target.openGalleryOrCamera(status);
    }
  }
}
