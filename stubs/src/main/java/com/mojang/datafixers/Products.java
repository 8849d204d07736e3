// Part of the stand-in host (stubs/): a plain stand-in for Mojang's libraries, written from the program's callers.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/** The fields grouped so far; apply names the constructor that builds the record from them. */
public interface Products {
    final class P1<F, T1> {
        private final List<RecordCodecBuilder<?, ?>> fields;
        public P1(List<? extends RecordCodecBuilder<?, ?>> fields) { this.fields = List.copyOf(fields); }
        /**
         * Here apply ignores both the instance and f and builds the codec from the stored fields
         * alone, and P2 to P7 do the same; DataFixerUpper's Products passes f to the instance, so
         * decoding there calls f to build the record.
         */
        public <R> RecordCodecBuilder<R, R> apply(RecordCodecBuilder.Instance<R> instance, Function<T1, R> f) { return build(fields); }
    }
    final class P2<F, T1, T2> {
        private final List<RecordCodecBuilder<?, ?>> fields;
        public P2(List<? extends RecordCodecBuilder<?, ?>> fields) { this.fields = List.copyOf(fields); }
        public <R> RecordCodecBuilder<R, R> apply(RecordCodecBuilder.Instance<R> instance, BiFunction<T1, T2, R> f) { return build(fields); }
    }
    final class P3<F, T1, T2, T3> {
        private final List<RecordCodecBuilder<?, ?>> fields;
        public P3(List<? extends RecordCodecBuilder<?, ?>> fields) { this.fields = List.copyOf(fields); }
        public <R> RecordCodecBuilder<R, R> apply(RecordCodecBuilder.Instance<R> instance, Function3<T1, T2, T3, R> f) { return build(fields); }
    }
    final class P4<F, T1, T2, T3, T4> {
        private final List<RecordCodecBuilder<?, ?>> fields;
        public P4(List<? extends RecordCodecBuilder<?, ?>> fields) { this.fields = List.copyOf(fields); }
        public <R> RecordCodecBuilder<R, R> apply(RecordCodecBuilder.Instance<R> instance, Function4<T1, T2, T3, T4, R> f) { return build(fields); }
    }
    final class P5<F, T1, T2, T3, T4, T5> {
        private final List<RecordCodecBuilder<?, ?>> fields;
        public P5(List<? extends RecordCodecBuilder<?, ?>> fields) { this.fields = List.copyOf(fields); }
        public <R> RecordCodecBuilder<R, R> apply(RecordCodecBuilder.Instance<R> instance, Function5<T1, T2, T3, T4, T5, R> f) { return build(fields); }
    }
    final class P6<F, T1, T2, T3, T4, T5, T6> {
        private final List<RecordCodecBuilder<?, ?>> fields;
        public P6(List<? extends RecordCodecBuilder<?, ?>> fields) { this.fields = List.copyOf(fields); }
        public <R> RecordCodecBuilder<R, R> apply(RecordCodecBuilder.Instance<R> instance, Function6<T1, T2, T3, T4, T5, T6, R> f) { return build(fields); }
    }
    final class P7<F, T1, T2, T3, T4, T5, T6, T7> {
        private final List<RecordCodecBuilder<?, ?>> fields;
        public P7(List<? extends RecordCodecBuilder<?, ?>> fields) { this.fields = List.copyOf(fields); }
        public <R> RecordCodecBuilder<R, R> apply(RecordCodecBuilder.Instance<R> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> f) { return build(fields); }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R> RecordCodecBuilder<R, R> build(List<RecordCodecBuilder<?, ?>> fields) { return RecordCodecBuilder.of((List) fields); }
}
