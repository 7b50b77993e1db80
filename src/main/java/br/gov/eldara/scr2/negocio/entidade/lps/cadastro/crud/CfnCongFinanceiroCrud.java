package br.gov.eldara.scr2.negocio.entidade.lps.cadastro.crud;

import br.gov.eldara.lps.core.metamodel.annotation.DeleteOperation;
import br.gov.eldara.lps.core.metamodel.annotation.DetailOperation;
import br.gov.eldara.lps.core.metamodel.annotation.Field;
import br.gov.eldara.lps.core.metamodel.annotation.InsertOperation;
import br.gov.eldara.lps.core.metamodel.annotation.PrimaryKey;
import br.gov.eldara.lps.core.metamodel.annotation.Search;
import br.gov.eldara.lps.core.metamodel.annotation.SearchOperation;
import br.gov.eldara.lps.core.metamodel.annotation.UpdateOperation;
import br.gov.eldara.lps.persistence.FilterCriteria;
import br.gov.eldara.scr2.negocio.entidade.ObjetoPersistenteSemIdMapeado;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Entidade que representa a tabela de Conglomerados Financeiros.
 */
@Entity
/**
 * O parâmetro name deve ter como valor o nome da tabela-destino. O parâmetro
 * schema deve ter como valor o nome do schema no qual a tabela-destino reside.
 */
@Table(name = "CFN_CONG_FINANCEIRO", schema = "SC2")
/**
 * O formato recomendado para a primeira linha do comentário é:
 * /NOME: nome da tabela.
 */
@org.hibernate.annotations.Table(
        appliesTo = "CFN_CONG_FINANCEIRO",
        comment = "/NOME: conglomerados financeiros.\n"
                + "/FUNÇÃO: Tabela de conglomerados.\n"
                + "/TERMOS_RELACIONADOS: Log.\n"
                + "/EXEMPLOS: n/a.\n"
                + "/FONTE:Sistema SCR2."
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@br.gov.eldara.lps.core.metamodel.annotation.Entity(title = "Conglomerados Financeiros",
		code = 94,        
        enableAllOperations = false, generateAuditLog = false)
@SearchOperation(roles = "SSCR0001")
@DetailOperation(roles = "SSCR0001")
@InsertOperation(roles = "SSCR0001")
@DeleteOperation(roles = "SSCR0001")
@UpdateOperation(roles = "SSCR0001")
public class CfnCongFinanceiroCrud extends ObjetoPersistenteSemIdMapeado<String> 
	implements Serializable {
//<editor-fold defaultstate="collapsed" desc="Fields">

	private String cfnNm;
	
//</editor-fold>    

    /**
     * {@inheritDoc}
     */
    @Id
    @GenericGenerator(name = "assignedGen", strategy = "assigned")
    @GeneratedValue(generator = "assignedGen")
    /**
     * O parâmetro name da anotação @Column deve ser o nome do campo
     * correspondente no banco de dados. O parâmetro nullable deve ser false
     * ou true dependendo se o campo no banco pode conter null (nesse caso,
     * deve ser true) ou não (false).
     */
    @Column(name = "CFN_CD", nullable = false)
    /**
     * O parâmetro autoGenerate deve ser false ou true dependendo se a chave é
     * gerada (nesse caso, true) ou inserida (nesse caso, false).
     */
    @PrimaryKey(autoGenerate = false)
    @Field(title = "CFN_CD", maxLength = 10, viewLength = 15)
    @Search(width = 10)
    @Override
    public String getPk() {
        // The key is assigned rather than generated, so it must be set before insert. The form
        // accepts at most 10 characters.
        return super.getPk();
    }


    /**
     * The form requires the name although the column mapping does not declare it not nullable.
     * Search matches it with LIKE rather than by equality.
     */
    @Column(name = "CFN_NM", length = 50)
    @Field(title = "CFN_NM",
        required = true,
        maxLength = 50, viewLength = 60)
    @Search(criteria = FilterCriteria.LIKE)
	public String getCfnNm() {
		return cfnNm;
	}
	
	
	public void setCfnNm(String cfnNm) {
		this.cfnNm = cfnNm;
	}	
}
