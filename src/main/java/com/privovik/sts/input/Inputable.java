/*
 * Contract that every form input exposes: listeners, title and display settings, type, value
 * access, base and extra params, refresh and verification.
 */
package com.privovik.sts.input;

public interface Inputable {
	
	//BASE METHOD
		public void setOnInputClickListener(OnInputClickListener listener);
		public void setResultListener(OnResultListener listener);
		public void setOnValueChangeListener(OnValueChangeListener listener);
		public void setTitleVisable(boolean isTitle);
		public boolean getTitleVisable();
		public void setTitleWidth(int titleWidth);
		public int getTitleWidth();
		public void setDisplayType(boolean displayType);
		public boolean getDisplayType();
		public void setInputType(InputType inputType);
		public InputType getInputType();
		public void setValue(Object obj);
		public Object getValue();
		/**
		 * InputTime always refreshes here, while InputTable refreshes only when given enough
		 * params.
		 */
		public void setBaseParams(InputInfo info);
		public InputInfo getBaseParams();
		public void setMoreParams(Object...params);
		public void refresh();
		/**
		 * Returns false when the input fails its checks.
		 */
		public boolean verification();
		
}
