/*
 * Fixed set of four preview type constants, with no fields or methods.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.enums;

public enum PREVIEW_TYPE {

    ICO_V,ICO_H,PIC_V,orsrc

}
