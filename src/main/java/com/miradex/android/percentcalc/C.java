/*
 * Groups static helpers in nested classes: key names, a short toast and an error dialog, typed
 * reads and writes against one private SharedPreferences file, and lenient number parsing. The
 * settings methods each fetch the preferences anew, so calls need no setup and can come in any
 * order.
 */
package com.miradex.android.percentcalc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.text.NumberFormat;
import java.text.ParseException;

public class C {
	
	public static class keys{
		public static final String CALC_ID = "CalcId";
		public static final String LAST_CALC = "LastCalc";
	}
	
	public static final class app{
		
		public static void showToast(Context c, String message)
		{
			Toast toast = Toast.makeText(c, message, Toast.LENGTH_SHORT);
			toast.show();
		}
		
		/**
		 * Shows a dialog titled Error with a single Close button; pressing it moves focus back to
		 * the given view, which is captured as final for the listener, so the user lands on the
		 * field to correct.
		 */
		public static void showErrorAlert(Context context, String errorMessage, final View view) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("Error");
            alertDialog.setMessage(errorMessage);
            alertDialog.setNeutralButton("Close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                	view.requestFocus();
                }
            });
            alertDialog.show();
		}
	}
	
	
	
	public static class settings{
		public static SharedPreferences getSharedPreferences(Context context){
			// Every caller shares this one fixed file, so keys from all views live in a single
			// namespace.
			return context.getSharedPreferences("MyPrefsFile1", Context.MODE_PRIVATE);
		}
		
		public static int get(Context context, String name, int defaultValue){
			SharedPreferences settings = getSharedPreferences(context);
			return settings.getInt(name, defaultValue);
		}
		
		public static String get(Context context, String name, String defaultValue){
			SharedPreferences settings = getSharedPreferences(context);
			return settings.getString(name, defaultValue);
		}
		
		public static void save(Context context, String name, int value){
			SharedPreferences settings = getSharedPreferences(context);
			SharedPreferences.Editor editor = settings.edit();
		    editor.putInt(name, value);
		    // commit() writes synchronously before returning; its boolean result is not checked.
		    editor.commit();
		}
		

		public static void save(Context context, String name, String value){
			SharedPreferences settings = getSharedPreferences(context);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(name, value);
		    editor.commit();
		}
	}
	
	
	public static final class helpers{
		
		public static double parseDouble(String s, double defaultValue)
		{
			try{
				// Double.parseDouble ignores surrounding whitespace, so " 3.5 " gives 3.5.
				return Double.parseDouble(s);
			} catch(final NumberFormatException e)
			{
				// unparsable text falls back to the default value
			}
			
			return defaultValue;
		}

		// returns the text if it starts with a number, otherwise an empty string
		public static String parse(String text)
		{
			if (text == null || text.length() == 0){
				return "";
			}
			
			// NumberFormat.getInstance() follows the default locale and parses only a leading
			// number, so "12abc" succeeds and is returned whole while "abc" throws and yields an
			// empty string.
			NumberFormat df = NumberFormat.getInstance();
			try{
				df.parse(text);
				return text;
			} catch(ParseException e){
				e.printStackTrace();
			}
			return "";
		}
	}
	
}
