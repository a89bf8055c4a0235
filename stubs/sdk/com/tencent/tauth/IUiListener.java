// Stand-in for the Tencent open SDK (com.tencent.tauth, QQ sign-in), not the real SDK.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
