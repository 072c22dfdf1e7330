/*
 * Gates ProfileFragment.selectImage behind the CAMERA and WRITE_EXTERNAL_STORAGE runtime
 * permissions. If both are already granted the picker opens at once; otherwise the fragment shows
 * its rationale dialog or requests them with code 4. The fragment must forward
 * onRequestPermissionsResult here, which opens the picker on grant or picks the never-ask or
 * denied message on refusal.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ProfileFragmentPermissionsDispatcher {

  private static final int REQUEST_SELECTIMAGE = 4;

  private static final String[] PERMISSION_SELECTIMAGE = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};


  private ProfileFragmentPermissionsDispatcher() {
  }

  static void selectImageWithPermissionCheck(ProfileFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SELECTIMAGE)) {
      target.selectImage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTIMAGE)) {
        target.showRationaleForCameraAndStorage(new ProfileFragmentSelectImagePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SELECTIMAGE, REQUEST_SELECTIMAGE);
      }
    }
  }

  static void onRequestPermissionsResult(ProfileFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SELECTIMAGE:
        // Success needs every requested permission granted; a single refusal counts as denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.selectImage();
        } else {
          // No rationale after a refusal means the user chose not to be asked again, so the
          // never-ask message is shown.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTIMAGE)) {
            target.showNeverAskForCameraAndStorage();
          } else {
            target.showDeniedForCameraAndStorage();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the fragment weakly so a pending rationale dialog does not keep it alive; both actions
   * do nothing once it has been collected.
   */
  private static final class ProfileFragmentSelectImagePermissionRequest implements PermissionRequest {
    private final WeakReference<ProfileFragment> weakTarget;

    private ProfileFragmentSelectImagePermissionRequest(ProfileFragment target) {
      this.weakTarget = new WeakReference<ProfileFragment>(target);
    }

    @Override
    public void proceed() {
      ProfileFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SELECTIMAGE, REQUEST_SELECTIMAGE);
    }

    @Override
    public void cancel() {
      ProfileFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCameraAndStorage();
    }
  }
}
