/*
 * Holds one version record with six string fields. It can be serialized, and it can only be built
 * through the six-argument constructor.
 */
package com.selletec.greenhouse.module.model.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {


  /**
   * version_name : app_version_name
   * version_code : app_version_code
   * description : ed
   * add_time :
   * forced_update : false
   */

  public String version_name;
  public String version_code;
  public String url;
  public String description;
  public String add_time;
  public String forced_update;

  /**
   * Takes the arguments in field order: name, code, url, description, add_time, then
   * forced_update.
   */
  public VersionBean(String version_name, String version_code, String url, String description, String add_time, String forced_update) {
    this.version_name = version_name;
    this.version_code = version_code;
    this.url = url;
    this.description = description;
    this.add_time = add_time;
    this.forced_update = forced_update;
  }

  /**
   * Quotes every field, so a null field prints as 'null', for example forced_update='null'.
   */
  @Override
  public String toString() {
    return "VersionBean{" +
            "version_name='" + version_name + '\'' +
            ", version_code='" + version_code + '\'' +
            ", url='" + url + '\'' +
            ", description='" + description + '\'' +
            ", add_time='" + add_time + '\'' +
            ", forced_update='" + forced_update + '\'' +
            '}';
  }
}
