package com.dravivo.modelstorage;

/** For internal use. */
public enum MxDateFormat {
	/**
	 * Members are declared only; no behaviour is attached here.
	 */
	DATE,
	TIME,
	DATETIME,
	CUSTOM;
}
