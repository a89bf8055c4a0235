/*
 * Fluent builder for a custom dialog with up to three buttons. Setters record a title, a message
 * and button labels with their listeners, resolving resource ids through the context. create()
 * inflates the drawback_dialog layout and applies them. A button is shown only if its label was
 * set, and wired only if its listener was also set. The wiring goes through the DialogButton
 * listeners, which read the listener back from this builder's package-visible fields. Labels,
 * title and message must be set before create(), which reads them once.
 */
package com.brimelor.hua.canves;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.brimelor.hua.R;

public class DrawBackDialogBuilder {

	private String button1Text;
	private String button2Text;
	private String button3Text;
	private String title;
	private String message;
	private View contentView;
	private Context context;

	/**
	 * Package-visible so the DialogButton click listeners can read them when a button is pressed.
	 */
	OnClickListener button1Listener;
	OnClickListener button2Listener;
	OnClickListener button3Listener;

	public DrawBackDialogBuilder(Context context) {
		this.context = context;
	}

	public DrawBackDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final DrawBackDialog dialog = new DrawBackDialog(context, R.style.PopupWindowDialog);
		View layout = inflater.inflate(R.layout.drawback_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.dialog_Title))
				.setText(title);
		((TextView) layout.findViewById(R.id.dialog_Title))
		.getPaint().setFakeBoldText(true);
		// A null label hides the button entirely. A label with a null listener shows a button that
		// gets no click handler here.
		if (button1Text != null) {
			((Button) layout.findViewById(R.id.noShow)).setText(button1Text);
			if (button1Listener != null) {
				((Button) layout.findViewById(R.id.noShow)).setOnClickListener(new DialogButton1ClickListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.noShow).setVisibility(View.GONE);
		}
		if (button2Text != null) {
			((Button) layout.findViewById(R.id.Save)).setText(button2Text);
			if (button2Listener != null) {
				((Button) layout.findViewById(R.id.Save)).setOnClickListener(new DialogButton2ClickListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.Save).setVisibility(View.GONE);
		}
		if (button3Text != null) {
			((Button) layout.findViewById(R.id.share)).setText(button3Text);
			if (button3Listener != null) {
				((Button) layout.findViewById(R.id.share)).setOnClickListener(new DialogButton3ClickListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.share).setVisibility(View.GONE);
		}
		// A null message leaves whatever text the layout already holds.
		if (message != null) {
			((TextView) layout.findViewById(R.id.dialog_message))
					.setText(message);
		}
		dialog.setContentView(layout);
		return dialog;
	}

	public DrawBackDialogBuilder setContentView(View v) {
		this.contentView = v;
		return this;
	}

	public DrawBackDialogBuilder setMessage(int message) {
		// The resource must be an unstyled string, since getText's CharSequence is cast straight
		// to String.
		this.message = (String) context.getText(message);
		return this;
	}

	public DrawBackDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Resource-id overload with the same unstyled-string precondition. Calling it again replaces
	 * both the label and the listener.
	 */
	public DrawBackDialogBuilder setPositiveButton1(int button1Text,
			OnClickListener l) {
		this.button1Text = (String) context.getText(button1Text);
		this.button1Listener = l;
		return this;
	}

	public DrawBackDialogBuilder setPositiveButton1(String button1Text,
			OnClickListener l) {
		this.button1Text = button1Text;
		this.button1Listener = l;
		return this;
	}

	public DrawBackDialogBuilder setPositiveButton2(int button2Text,
			OnClickListener l) {
		this.button2Text = (String) context.getText(button2Text);
		this.button2Listener = l;
		return this;
	}

	public DrawBackDialogBuilder setPositiveButton2(String button2Text,
			OnClickListener l) {
		this.button2Text = button2Text;
		this.button2Listener = l;
		return this;
	}

	public DrawBackDialogBuilder setPositiveButton3(int button3Text,
			OnClickListener l) {
		this.button3Text = (String) context.getText(button3Text);
		this.button3Listener = l;
		return this;
	}

	public DrawBackDialogBuilder setPositiveButton3(String button3Text,
			OnClickListener l) {
		this.button3Text = button3Text;
		this.button3Listener = l;
		return this;
	}

	public DrawBackDialogBuilder setTitle(int title) {
		this.title = (String) context.getText(title);
		return this;
	}

	public DrawBackDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

}
