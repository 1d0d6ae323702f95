/*
 * Holds eight query strings that a nested fluent builder fills; each setter assigns one field and
 * returns the builder, so calls can be chained.
 */
package util3;

public class DocQueryParam {

    /**
     * Every field stays null until its setter runs; no setter validates, trims or rejects null.
     */
    public String queryA;
    public String queryB;
    public String queryC;
    public String queryD;
    public String queryE;
    public String queryH;
    public String queryF;
    public String queryG;

    /**
     * The builder creates one instance in its constructor, and build returns that same object
     * rather than a copy. Setters called after build therefore still change the returned object,
     * and repeated build calls return one shared instance.
     */
    public static class DocQueryParamBuilder {

        public DocQueryParam param;

        public DocQueryParamBuilder() {
            param = new DocQueryParam();
        }

        public DocQueryParam build() {
            return param;
        }

        public DocQueryParamBuilder setQueryA(String queryA) {
            param.queryA = queryA;
            return this;
        }

        public DocQueryParamBuilder setQueryC(String queryC) {
            param.queryC = queryC;
            return this;
        }

        public DocQueryParamBuilder setQueryB(String queryB) {
            param.queryB = queryB;
            return this;
        }

        public DocQueryParamBuilder setQueryE(String queryE) {
            param.queryE = queryE;
            return this;
        }

        public DocQueryParamBuilder setQueryH(String queryH) {
            param.queryH = queryH;
            return this;
        }

        public DocQueryParamBuilder setQueryF(String queryF) {
            param.queryF = queryF;
            return this;
        }

        public DocQueryParamBuilder setQueryG(String queryG) {
            param.queryG = queryG;
            return this;
        }

        public DocQueryParamBuilder setQueryD(String queryD) {
            param.queryD = queryD;
            return this;
        }
    }
}
