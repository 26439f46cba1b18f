/*
 * Helpers for sequences: taking the first element, mapping and then filtering, and copying into a
 * read-only list.
 */
package unnamed

fun <T> firstOrNull(sequence: Sequence<T>): T? {
    val iterator = sequence.iterator()
    // An empty sequence gives null, which cannot be told apart from a first element that is null.
    if (!iterator.hasNext()) {
        return null
    }
    return iterator.next()
}

fun <T, R> mapSequence(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> {
    val mapped = MappedSequence(sequence, transform)
    val predicate = SequencePredicate.INSTANCE
    // The mapped values pass through SequencePredicate.INSTANCE, so some of them may be dropped.
    return FilteredSequence(mapped, predicate)
}

fun <T> toList(sequence: Sequence<T>): List<T> {
    val list = ArrayList<T>()
    for (item in sequence) {
        list.add(item)
    }
    return IntentUtils.toReadOnlyList(list)
}
