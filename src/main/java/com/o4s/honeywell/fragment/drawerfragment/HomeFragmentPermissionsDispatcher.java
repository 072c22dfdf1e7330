/*
 * Runs HomeFragment.showPdfDetails only while both read and write external storage permissions are
 * held, and asks for them when they are not. showPdfDetailsWithPermissionCheck either calls
 * through at once or stores a pending request, then shows the rationale or asks the system.
 * onRequestPermissionsResult, forwarded from the fragment, then grants that request or reports the
 * refusal. The pending request sits in a static field, so only the latest one survives.
 */
package com.o4s.honeywell.fragment.drawerfragment;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWPDFDETAILS = 1;

  private static final String[] PERMISSION_SHOWPDFDETAILS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_SHOWPDFDETAILS;

  private HomeFragmentPermissionsDispatcher() {
  }

  static void showPdfDetailsWithPermissionCheck(HomeFragment target, String url) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SHOWPDFDETAILS)) {
      target.showPdfDetails(url);
    } else {
      // Replaces any earlier pending request, so an older URL is dropped.
      PENDING_SHOWPDFDETAILS = new HomeFragmentShowPdfDetailsPermissionRequest(target, url);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPDFDETAILS)) {
        target.showRationaleForStorage(PENDING_SHOWPDFDETAILS);
      } else {
        target.requestPermissions(PERMISSION_SHOWPDFDETAILS, REQUEST_SHOWPDFDETAILS);
      }
    }
  }

  static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPDFDETAILS:
      // Succeeds only when every entry in grantResults is granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SHOWPDFDETAILS != null) {
          PENDING_SHOWPDFDETAILS.grant();
        }
      } else {
        // A refusal with no rationale due is reported as never-ask; otherwise it is reported as a
        // plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPDFDETAILS)) {
          target.showNeverAskForStorage();
        } else {
        target.showDeniedForStorage();
        }
      }
      // The pending request is cleared whatever the outcome, so a later result with this code
      // finds nothing to grant.
      PENDING_SHOWPDFDETAILS = null;
        break;
      default:
        break;
    }
  }

  private static final class HomeFragmentShowPdfDetailsPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the static pending request from holding on to the fragment; each
     * callback does nothing once the fragment has been collected.
     */
    private final WeakReference<HomeFragment> weakTarget;

    private final String data;

    private HomeFragmentShowPdfDetailsPermissionRequest(HomeFragment target, String data) {
      this.weakTarget = new WeakReference<>(target);
      this.data = data;
    }

    @Override
    public void proceed() {
      HomeFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.requestPermissions(PERMISSION_SHOWPDFDETAILS, REQUEST_SHOWPDFDETAILS);
    }

    @Override
    public void cancel() {
      HomeFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.showDeniedForStorage();
    }

    @Override
    public void grant() {
      HomeFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.showPdfDetails(data);
    }
  }
}
