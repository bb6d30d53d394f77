package com.cylerix.evocaflashcard.activity.lesson;

import com.cylerix.evocaflashcard.activity.abs.AbsActivity;

public class WordListActivity extends AbsActivity {
}
