package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the UI kit's fragments (the chat screen's ChatFragment): a plain androidx Fragment.
 */
public class BaseFragment extends Fragment {
}
