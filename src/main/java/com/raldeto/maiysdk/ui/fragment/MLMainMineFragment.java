/*
 * Shows the saved account name on the page inflated from ml_fragment_mine. onCreateView finds the
 * name field before it calls requestData, and any later call re-reads the saved name.
 */
package com.raldeto.maiysdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldeto.maiysdk.net.DataUtil;
import com.raldeto.maiysdk.util.ResourceUtil;

public class MLMainMineFragment extends Fragment {
    TextView tv_userName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceUtil.getLayoutId(getContext(), "ml_fragment_mine"), container, false);
        tv_userName = view.findViewById(ResourceUtil.getId(getContext(), "tv_userName"));
        requestData();
        return view;
    }

    /**
     * Loads the account name from the SDK's saved data.
     */
    public void requestData() {
        // Needs onCreateView to have run first, because tv_userName is null until then; an unsaved
        // name shows as empty text.
        tv_userName.setText(DataUtil.getUserName(getContext()));
    }
}
