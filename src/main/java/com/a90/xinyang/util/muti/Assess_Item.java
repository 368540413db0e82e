/*
 * Observable model for one selectable item in a data-bound list, holding a label, a list position,
 * a background drawable, a text colour and two flags. Only the two flags call
 * notifyPropertyChanged, so bound views refresh at once just for those. Changes to the other
 * values appear only when the item is bound again.
 */
package com.a90.xinyang.util.muti;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;

public class Assess_Item extends BaseObservable {
 private int backgoud= R.drawable.blue_store;
 /**
  * A packed ARGB colour whose alpha byte is 0xFF, so it is fully opaque.
  */
 private int text_color=0xFFF7D23E;
 private String item;  //条目名称
 @Bindable
 private boolean isCanChecked=false;
 @Bindable
 private boolean Check=false;

 /**
  * Set from outside and returned unchanged; nothing in this class reads it.
  */
 private int postion;

 public int getPostion() {
  return postion;
 }

 public void setPostion(int postion) {
  this.postion = postion;
 }

 @Bindable
 public boolean isCheck() {
  return Check;
 }

 public void setCheck(boolean check) {
  Check = check;
  notifyPropertyChanged(BR.check);  //data-binding id of the check property
 }

 @Bindable
 public boolean isCanChecked() {
  return isCanChecked;
 }

 /**
  * Views bound to canChecked refresh as soon as this runs, independently of the check flag.
  */
 public void setCanChecked(boolean canChecked) {
  isCanChecked = canChecked;
  notifyPropertyChanged(BR.canChecked);  //data-binding id of the canChecked property
 }

 public int getText_color() {
  return text_color;
 }

 public void setText_color(int text_color) {
  this.text_color = text_color;
 }

 public String getItem() {
  return item;
 }

 public void setItem(String item) {
  this.item = item;
 }

 public int getBackgoud() {
  return backgoud;
 }

 public void setBackgoud(int backgoud) {
  this.backgoud = backgoud;
 }
}
