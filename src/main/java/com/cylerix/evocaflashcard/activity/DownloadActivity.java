package com.cylerix.evocaflashcard.activity;

import com.cylerix.evocaflashcard.activity.abs.AbsActivity;

public class DownloadActivity extends AbsActivity {
}
