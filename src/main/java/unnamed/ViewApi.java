/*
 * Static wrappers around Android framework calls: a blur render effect, ContentInfo builders and
 * view-translation requests and responses.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewApi {

	public static RenderEffect createBlurEffect(float f, float f2, RenderEffect renderEffect) {
		// CLAMP repeats the edge pixels when the blur samples beyond the bounds of the source.
		return RenderEffect.createBlurEffect(f, f2, renderEffect, Shader.TileMode.CLAMP);
	}

	public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
		// source is one of the ContentInfo SOURCE_ constants, passed through unchanged.
		return new ContentInfo.Builder(clipData, source);
	}

	public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
		return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
	}

	public static void doNothing() {
	}

	public static TranslationResponseValue getTranslationValue(ViewTranslationResponse viewTranslationResponse) {
		// The key must match the one in setTranslationValue, or the translated text set on a
		// request is not found on the response.
		return viewTranslationResponse.getValue("android:text");
	}

	public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
		builder.setExtras(bundle);
	}

	public static void setFlags(ContentInfo.Builder builder, int i) {
		builder.setFlags(i);
	}

	public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
		builder.setLinkUri(uri);
	}

	public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
		// Uses the same android:text key that getTranslationValue reads back.
		builder.setValue("android:text", translationRequestValue);
	}

}
