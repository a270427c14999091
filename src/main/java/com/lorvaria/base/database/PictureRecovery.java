package com.lorvaria.base.database;

/** A picture that the photo recovery found, as its listener receives it. */
public class PictureRecovery {
}
