/*
 * Holds one menu entry's display name, icon, internal name and request code. Gson maps each field
 * to a JSON key with the same text as the field. Instances come either from Gson or from the
 * nested Builder, whose build() copies its four values in through the static two-argument setters
 * because the fields are private. After that, only the display name and request code have instance
 * setters; the icon and name change only through the static helpers.
 */
package com.alletec.player.models;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.dorvobex.purplesdk.sdkmodels.BaseModel;

@SuppressLint({"ParcelCreator"})
public class ModelCommonMenu extends BaseModel {
    
    @SerializedName("menudisplayname")
    private String menudisplayname;
    
    // An int, so the icon is kept as a numeric id; it stays 0 when a builder never calls
    // withMenuicon.
    @SerializedName("menuicon")
    private int mMenuicon;
    
    @SerializedName("menuname")
    private String mMenuname;
    
    @SerializedName("menureq")
    private int menureq;
    
    // Static so that Builder can write the private field; each static setter takes the target
    // object as its first argument.
    public static void setMenuicon(ModelCommonMenu modelCommonMenu, int menuicon) {
        modelCommonMenu.mMenuicon = menuicon;
    }
    
    public static void setMenuname(ModelCommonMenu modelCommonMenu, String menuname) {
        modelCommonMenu.mMenuname = menuname;
    }
    
    public String getMenudisplayname() {
        return this.menudisplayname;
    }
    
    public static void setMenudisplayname2(ModelCommonMenu modelCommonMenu, String displayname) {
        modelCommonMenu.menudisplayname = displayname;
    }
    
    public static void setMenureq2(ModelCommonMenu modelCommonMenu, int menuRequest) {
        modelCommonMenu.menureq = menuRequest;
    }
    
    public void setMenudisplayname(String str) {
        this.menudisplayname = str;
    }
    
    public void setMenureq(int i) {
        this.menureq = i;
    }
    
    public int getMenuicon() {
        return this.mMenuicon;
    }
    
    public String getMenuname() {
        return this.mMenuname;
    }
    
    public int getMenureq() {
        return this.menureq;
    }
    
    // Unset values reach build() as 0 for the ints and null for the strings, and each with-method
    // returns the same builder so calls can be chained.
    public static class Builder {
        private int mMenuicon;
        private String mMenuname;
        private String menudisplayname;
        private int menureq;
        
        /**
         * Each call creates a new instance, so one builder can produce several separate objects
         * with the same values.
         */
        public ModelCommonMenu build() {
            ModelCommonMenu modelCommonMenu = new ModelCommonMenu();
            ModelCommonMenu.setMenuicon(modelCommonMenu, this.mMenuicon);
            ModelCommonMenu.setMenuname(modelCommonMenu, this.mMenuname);
            ModelCommonMenu.setMenudisplayname2(modelCommonMenu, this.menudisplayname);
            ModelCommonMenu.setMenureq2(modelCommonMenu, this.menureq);
            return modelCommonMenu;
        }
        
        public Builder withMenuRequest(int menuRequest) {
            this.menureq = menuRequest;
            return this;
        }
        
        public Builder withMenuicon(int menuicon) {
            this.mMenuicon = menuicon;
            return this;
        }
        
        public Builder withMenuname(String menuname) {
            this.mMenuname = menuname;
            return this;
        }
        
        public Builder withmenudisplayname(String menudisplayname) {
            this.menudisplayname = menudisplayname;
            return this;
        }
    }
}
