/*
 * Reacts to one story's delete result by the enum constant's position. Ordinal 2 removes the story
 * from the fragment's list, ordinal 4 throws e wrapped in a new Exception, and the others are
 * ignored, so reordering DeleteResult changes the behaviour.
 */
package unnamed

import com.garlevan.statussaver.ui.model.Stories

class StoryDeleteResultCallback(
    private val fragment: VideosFragment,
    private val story: Stories
) : (FileUtils.DeleteResult, Exception?) -> Unit {
    override fun invoke(result: FileUtils.DeleteResult, e: Exception?) {
        when (result.ordinal) {
            2 -> fragment.stories.remove(story)
            4 -> throw Exception(e)
        }
    }
}
