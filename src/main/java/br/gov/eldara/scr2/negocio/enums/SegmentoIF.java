package br.gov.eldara.scr2.negocio.enums;

/**
 * Enum para obter segmentos das instituicoes financeiras.
 */

public enum SegmentoIF
{
   /**
    * Single constant holding the segment codes as three-character, zero-padded strings, kept in
    * the listed order.
    */
   CODIGO_SEGMENTO ("030","025","002","005","013","008","004","038","001","006","007",
                    "029","009","019","014","016","020","003","028","011","031","010",
                    "039","015", "041", "043", "044");
   
    private final String[] listaSegmento;

    /**
     * Obtem lista de segmentos.
     * @param args a lista de argumentos
     */

    private SegmentoIF(final String ... args) {
        // Keeps the varargs array itself, and toArrayString returns that same array.
        this.listaSegmento = args;
     }

    /**
     * Constrói uma String a partir de uma Lista.
     * @return a String no formato de lista
     */
    @Override
    public String toString() {
        final StringBuilder st = new StringBuilder();
        for (final String s : this.listaSegmento) {
            // Every code gets ", " appended, the last one too: "030, 025, ..., 044, ".
            st.append(s.concat(", "));
        }
        return st.toString();
    }

    /**
     * Obtem um array a partir de uma lista de argumentos.
     * @return um array
     */
    public String[] toArrayString() {
        return this.listaSegmento;
    }
}
