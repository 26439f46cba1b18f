package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.view.ViewCompat
import com.google.android.gms.common.util.VisibleForTesting
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.garlevan.whatsapp.statussaver.R
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

/**
 * Each companion INSTANCE field holds its own separate object.
 */
@VisibleForTesting
class CommonUtils : InstanceSupplier, MapSupplier, ResourceTranscoder, ValueSupplier, Continuation<Any?, Any?>,
    ComponentCreator {
    @Nullable
    override fun transcode(@NonNull resource: Resource<*>, @NonNull options: Options): Resource<*>? {
        // Throws ClassCastException unless the resource holds an AnimatedGif.
        val byteBuffer: ByteBuffer =
            (resource.get() as AnimatedGif).state.frameLoader.decoder.data.asReadOnlyBuffer()
        val content: ByteBufferUtils.ArrayWrapper? = if (byteBuffer.isReadOnly() || !byteBuffer.hasArray()) {
            null
        } else {
            ByteBufferUtils.ArrayWrapper(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        }
        // Reuses the backing array only when it starts at offset 0 and spans the whole array;
        // otherwise the bytes are copied.
        val content2: ByteArray =
            if (content == null || content.offset != 0 || content.length != content.array.size) {
                val asReadOnlyBuffer: ByteBuffer = byteBuffer.asReadOnlyBuffer()
                val bArr: ByteArray = ByteArray(asReadOnlyBuffer.limit())
                // Rewinds first, since get(bArr) reads from the current position up to limit.
                asReadOnlyBuffer.position(0)
                asReadOnlyBuffer.get(bArr)
                bArr
            } else {
                byteBuffer.array()
            }
        return ByteArrayResource(content2)
    }

    override fun createComponent(container: ComponentLookup): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun createCache(): Any {
        // A concurrent map, so the cache can be shared across threads.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun then(task: Task<Any?>): Any? {
        // Returns -1 whatever the task's outcome.
        return -1
    }

    override fun zza(): Any {
        return SuppliedValue()
    }

    companion object {
        @JvmStatic
        fun setSelectableBackground(view: View) {
            val outValue = TypedValue()
            view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            view.setBackgroundResource(outValue.resourceId)
        }

        @JvmField
        val TEMPLATE_TYPE_ATTRS = intArrayOf(R.attr.gnt_template_type)

        @JvmField
        val INSTANCE = CommonUtils()

        @JvmStatic
        @NonNull
        fun createTemplate(templateType: Int): TemplateShape {
            // Unknown types fall back to the default shape, as 0 does.
            return when (templateType) {
                0 -> DefaultTemplateShape()
                1 -> AlternateTemplateShape()
                else -> DefaultTemplateShape()
            }
        }

        @JvmStatic
        fun applyTypefaceRecursive(context: Context?, parentLayout: ViewGroup) {
            // Walks nested groups to any depth; only TextViews are styled and other leaf views are
            // skipped.
            for (i in 0 until parentLayout.childCount) {
                val view = parentLayout.getChildAt(i)
                if (view is TextView) {
                    FontUtils.applyFont(context, view)
                } else if (view is Button) {
                    FontUtils.applyFont(context, view)
                } else if (view is ViewGroup) {
                    applyTypefaceRecursive(context, view)
                }
            }
        }

        @JvmStatic
        fun isEmptyOrNull(str: String?): Boolean {
            // True for null, empty, whitespace-only, and the literal "null" in any case, e.g.
            // "NULL".
            return str == null || TextUtils.isEmpty(str) || str.length == 0 || StringUtils.isBlank(str) || StringUtils.isBlank(str) || str.length == 0 || StringUtils.equalsNullSafe(str, "null", true)
        }

        @JvmStatic
        fun setCornerRadius(@NonNull view: View, dimension: Float) {
            val drawable: Drawable? = view.background
            // Any other background type is left unchanged.
            if (drawable is ElevationShapeDrawable) {
                drawable.setRadius(dimension)
            }
        }

        @JvmStatic
        fun updateElevation(@NonNull view: View) {
            val drawable: Drawable? = view.background
            if (drawable is ElevationShapeDrawable) {
                updateElevationShadow(view, drawable)
            }
        }

        // adds up the elevation of all parent views and applies it to the drawable's state
        @JvmStatic
        fun updateElevationShadow(@NonNull view: View, @NonNull themeEnforcement: ElevationShapeDrawable) {
            val shadowColor: ShadowConfig? = themeEnforcement.state.shadow
            if (shadowColor != null) {
                // Does nothing when the shadow is missing or disabled.
                if (shadowColor.enabled) {
                    var elevation = 0.0f
                    var parent: ViewParent? = view.parent
                    // Stops at the first parent that isn't a View. Parent elevations 4 and 2 give
                    // 6.
                    while (parent is View) {
                        val parentView: View = parent
                        elevation += ViewCompat.getElevation(parentView)
                        parent = parentView.parent
                    }
                    val state: ElevationShapeDrawable.State = themeEnforcement.state
                    // Updates only on change, which avoids redundant redraws.
                    if (state.elevation != elevation) {
                        state.elevation = elevation
                        themeEnforcement.update()
                    }
                }
            }
        }

        @JvmField
        val INSTANCE_B = CommonUtils()

        @JvmStatic
        fun toIdentityString(continuation: CoroutineContinuation<*>): String {
            // A DescribedContinuation describes itself. Others get "name@hexhash", and the class
            // name is used if toString throws.
            return if (continuation is DescribedContinuation) {
                continuation.toString()
            } else {
                runCatching { continuation.toString() + "@" + identityHashHex(continuation) }
                    .getOrElse { continuation.javaClass.name + "@" + identityHashHex(continuation) }
            }
        }

        @JvmStatic
        fun getSimpleClassName(o: Any): String {
            return o.javaClass.simpleName
        }

        @JvmStatic
        fun identityHashHex(o: Any): String {
            // The identity hash in hex, so 255 gives "ff".
            return Integer.toHexString(System.identityHashCode(o))
        }

        @JvmStatic
        fun getLastPathSegment2(s: String): String {
            return Uri.parse(s).lastPathSegment.toString()
        }

        @JvmField
        val INSTANCE_C = CommonUtils()
    }
}
