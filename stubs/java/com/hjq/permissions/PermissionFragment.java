// Stand-in for the XXPermissions library (not served): a headless fragment that runs one request and reports it.
package com.hjq.permissions;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private List<String> permissions;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment f = new PermissionFragment();
        f.permissions = permissions;
        f.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(f, "XXPermissions").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            finish();
            return;
        }
        List<String> special = new ArrayList<>(), runtime = new ArrayList<>();
        for (String p : permissions) {
            if (!XXPermissions.isGranted(requireContext(), p)) (XXPermissions.isSpecial(p) ? special : runtime).add(p);
        }
        if (!special.isEmpty()) startActivityForResult(XXPermissions.settingsIntent(requireContext(), special), 1);
        else requestPermissions(runtime.toArray(new String[0]), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        done(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
        boolean never = false;
        for (String p : asked) {
            if (!XXPermissions.isGranted(requireContext(), p) && !shouldShowRequestPermissionRationale(p)) never = true;
        }
        done(never);
    }

    private void done(boolean never) {
        XXPermissions.report(requireContext(), permissions, callback, never);
        finish();
    }

    private void finish() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
