package app.activity;

import b.b.c.j;

/**
 * Declares no members; subclasses get only what j provides.
 */
public class BaseActivity extends j {

}
