package z9;

import r9.c;
import r9.i;

public abstract class a<T> extends c<T> {
    public a(c.a<T> source) {
        super(source);
    }

    /**
     * Each subclass supplies n, whose consumer may accept i or any supertype.
     */
    public abstract void n(t9.b<? super i> consumer);

}
