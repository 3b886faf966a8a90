/*
 * Checks under Robolectric that a sample of the ids ResourceIds declares resolve to resources of
 * the expected type, and that two of them give the expected entry name and string value.
 */
package app.resources

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {
    /** The ids ResourceIds spells out keep their values (res/values/public.xml) and name resources of their type. */
    @Test
    fun pinnedIdsResolveToResourcesOfTheirType() {
        val res = RuntimeEnvironment.getApplication().resources
        val expected = mapOf(
            ResourceIds.Drawable2.drawable1 to "drawable", ResourceIds.Layout.layout17 to "layout",
            ResourceIds.Anim.anim1 to "anim", ResourceIds.Color2.color209 to "color", ResourceIds.Id.id54 to "id",
            ResourceIds.Bool.bool1 to "bool", ResourceIds.Integer.integer2 to "integer", ResourceIds.Mipmap.mipmap15 to "mipmap",
            ResourceIds.StringRes.string25 to "string", ResourceIds.Style.style14 to "style",
        )
        // getResourceTypeName throws Resources.NotFoundException for an unknown id. So a vanished
        // id fails here just as one of the wrong type does.
        for ((id, type) in expected) {
            assertEquals(type, res.getResourceTypeName(id))
        }
        assertEquals("color3", res.getResourceEntryName(ResourceIds.Color2.color3))
        assertEquals("string1", res.getString(ResourceIds.StringRes.string1))
    }
}
