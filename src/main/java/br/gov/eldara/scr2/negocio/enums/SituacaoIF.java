package br.gov.eldara.scr2.negocio.enums;

/**
 * Enum para obter a situação das instituicoes financeiras.
 */
public enum SituacaoIF
{
	/**
	 * Single constant holding the situation codes as three-character strings.
	 */
	CODIGO_SITUACAO ("003", "005", "006", "007");
	
    private String[] listaSituacao;
    /**
     * Obtem lista de situações.
     * @param args a lista de argumentos
     */
	private SituacaoIF(final String... args) {
        this.listaSituacao = args;
	}
    /**
     * Constrói uma String a partir de uma Lista.
     * @return a String no formato de lista
     */
    @Override
    public String toString() {
        final StringBuilder st = new StringBuilder();
        for (final String s : this.listaSituacao) {
            // The separator also follows the last item: "003, 005, 006, 007, ".
            st.append(s.concat(", "));
        }
        return st.toString();
    }
    /**
     * Obtem um array a partir de uma lista de argumentos.
     * @return um array
     */
    public String[] toArrayString() {
        // Returns the stored array itself, not a copy.
        return this.listaSituacao;
    }
}
