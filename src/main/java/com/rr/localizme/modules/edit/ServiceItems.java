/*
 * One item of a service: a title and its description text.
 */
package com.rr.localizme.modules.edit;

public class ServiceItems {
    public String mTitle;
    public String mDescription;

}
