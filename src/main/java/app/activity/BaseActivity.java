package app.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declares no members; subclasses get only what AppCompatActivity provides.
 */
public class BaseActivity extends AppCompatActivity {

}
