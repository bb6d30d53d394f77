/*
 * Empty base fragment that extends the support Fragment and adds no behaviour of its own.
 */
package com.cylerix.evocaflashcard.fragment.abs;

import android.support.v4.app.Fragment;

public class AbsFragment extends Fragment {

}
