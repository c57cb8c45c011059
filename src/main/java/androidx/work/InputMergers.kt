/*
 * Creates an InputMerger from a class name through its no-argument constructor, and logs and
 * returns null on any failure.
 */
package androidx.work

@JvmField
val TAG = Logger.tagWithPrefix("InputMerger")

fun inputMergerFromClassName(className: String): InputMerger? {
    return try {
        val clazz = Class.forName(className)
        clazz.getDeclaredConstructor().newInstance() as InputMerger
    } catch (e: Exception) {
        Logger.get().error(TAG, "Trouble instantiating $className", e)
        null
    }
}
