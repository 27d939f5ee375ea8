/*
 * Static page that only inflates ml_fragment_chat_team, found by name through ResourceUtil; the
 * panel shows it for the chat tab when chat is on.
 */
package com.raldeto.maiysdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raldeto.maiysdk.util.ResourceUtil;

public class MLChatTeamFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceUtil.getLayoutId(getContext(), "ml_fragment_chat_team"), container, false);
    }
}
