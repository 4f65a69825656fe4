/*
 * Wraps a single help_code string, which stays null until setHelp_code is called.
 */
package com.privovik.sts.model;

public class HelpModel {

    private String help_code;

    public String getHelp_code() {
        return help_code;
    }

    public void setHelp_code(String help_code) {
        this.help_code = help_code;
    }
}
