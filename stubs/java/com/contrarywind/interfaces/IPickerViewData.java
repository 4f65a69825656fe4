/*
 * Stand-in for Android-PickerView's wheel data contract (com.contrarywind.interfaces): an item that
 * tells the picker the text to show for it. Items that don't implement it are shown by toString().
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
