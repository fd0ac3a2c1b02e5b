/*
 * Gson-mapped ad entry with placement and material codes. The three strings stay empty when the
 * JSON leaves their keys out.
 */
package com.beldatra.gospel.vo;

import com.google.gson.annotations.SerializedName;

public class AdBean  {
   @SerializedName("location_type") public int locationType;
   @SerializedName("material_type") public int materialType;
   @SerializedName("outside_url") public String outsideUrl = "";
   @SerializedName("images") public String images = "";
   @SerializedName("video") public String video = "";
}
