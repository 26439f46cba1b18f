/*
 * Final wrapper that holds one ResultData reference, set once at construction.
 */
package unnamed;

public final class ResultHolder {
    public final ResultData inner;

    public ResultHolder(ResultData resultData) {
        this.inner = resultData;
    }
}
