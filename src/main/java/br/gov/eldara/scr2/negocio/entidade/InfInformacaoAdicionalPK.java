package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

import javax.persistence.Column;

import org.hibernate.annotations.Type;

/**
 * Identificador composto da classe InfInformacaoAdicional, formado pelo
 * código da data-base e por um identificador da informação adicional.
 * 
 */
public class InfInformacaoAdicionalPK extends ChaveCompostaSemIdMapeado<Long> {

    /**
     * Recupera o identificador da instância.
     * 
     * @return identificador.
     */
    @Override
    @Column(name = "INF_ID", nullable = false)
    public Long getId() {
        // The override exists only to map the id to INF_ID, which is not nullable.
        return super.getId();
    }

    /**
     * Recupera o codigo da database.
     * 
     * @return codigo da database. Nunca null
     */
    @Override
    @Column(name = "DTB_CD",
            nullable = false,
            length = 8)
    @Type(type = "br.gov.eldara.scr2.negocio.hibernate.type.IntegerCustomDateType")
    public CodigoDataBase getCodigoDatabase() {
        // Stored in DTB_CD through IntegerCustomDateType. The column is not nullable, so a key
        // without a data-base code fails on insert.
        return super.getCodigoDatabase();
    }

    /**
     * número único para serialização.
     */
    private static final long serialVersionUID = 1L;

}
