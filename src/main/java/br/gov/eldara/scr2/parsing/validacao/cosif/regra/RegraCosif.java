package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.parsing.validacao.cosif.ConjuntoAgregados3040;
import br.gov.eldara.scr2.parsing.validacao.cosif.ConjuntoAgregados3042;
import br.gov.eldara.scr2.parsing.validacao.cosif.DocumentoCosif;

import java.math.BigDecimal;

/**
 * Comportamento esperado de regras indícios.
 *
 */
public interface RegraCosif extends IRegraIndicio {

	/**
	 * Valida o conjunto de agregados do Doc3040, identificando divergências com
	 * o documento COSIF.
	 * 
	 * @param documentoCosif
	 *            Documento COSIF.
	 * @param conjuntoAgregados
	 *            Conjunto de agregados.
	 * @return Ocorrência do indício.
	 */
	OcorrenciaIndicio validar(DocumentoCosif documentoCosif,
			ConjuntoAgregados3040 conjuntoAgregados);

	/**
	 * Valida o conjunto de agregados do Doc3042, identificando divergências com
	 * o documento COSIF.
	 * 
	 * @param documentoCosif
	 *            Documento COSIF.
	 * @param conjuntoAgregados
	 *            Conjunto de agregados.
	 * @return Ocorrência do indício.
	 */
	OcorrenciaIndicio validar(DocumentoCosif documentoCosif,
			ConjuntoAgregados3042 conjuntoAgregados);
	/**
	 * Exibe a descrição da divergencia.
	 * 
	 * @return descrição detalhada da regra.
	 */
	@Override
	String getDescricaoRegra();
	/**
	 * Verifica se a conta corrente contém o prefixo da regra.
	 * 
	 * @param objetoAgregadores
	 *            recebe um objeto.
	 * @param somatorioDocumentoCosif
	 *            devolve a soma das contas separadas de acordo com as regras de
	 *            filtro
	 */
	void processaContaCosif(String objetoAgregadores, BigDecimal somatorioDocumentoCosif);

}
