// Stand-in for the image preview library's page fragment (com.previewlibrary.view.BasePhotoFragment), the
// base of the app's preview fragment: a plain androidx Fragment; the app's subclass makes its own view.
package com.previewlibrary.view;

import androidx.fragment.app.Fragment;

public class BasePhotoFragment extends Fragment {
}
