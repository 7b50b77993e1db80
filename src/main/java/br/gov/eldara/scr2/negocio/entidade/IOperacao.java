package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.ClassificacaoRisco;
import br.gov.eldara.scr2.negocio.enums.IdentificacaoCliente;
import br.gov.eldara.scr2.negocio.enums.InfoAdicional;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.OperacaoSomador;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;

/**
 * Classe que representa a interface de uma operação.
 */
public interface IOperacao {

	/**
	 * @return the evolucaoCliente
	 */
	EclEvolucaoCliente getEvolucaoCliente();

	/**
	 * @return modalidade Operacao.
	 */
	ModalidadeOperacao getModalidade();

	/**
	 * @return ClassificacaoDetalhe
	 */
	ClassificacaoRisco getClassificacao();

	/**
	 * @return o isVincMoedaEstrangeira
	 */
	boolean isVincMoedaEstrangeira();

	/**
	 * @return busca por uma característica especial na lista.
	 *
	 * @param caracteristica
	 *            a ser retornada
	 */
	boolean isCaracteristicaEspecial(CaracteristicaEspecial caracteristica);

	/**
	 * @return the indicadorOperacaoPropria2
	 */
	boolean isOperPropria2();

	/**
	 * @return a fluxoVencimento
	 */
	FluxoVencimento getFluxoVencimento();

	/**
	 * @return identificacao Cliente.
	 */
	IdentificacaoCliente getIdentCli();

	/**
	 * @return Indicador de operacao de saida para si
	 */
	Boolean getIndicadorSaida();

	/**
	 * @return Possivel informacao adicional da operacao
	 */
	InfoAdicional getInfoAdicional();

	/**
	 * @return operacao somadora
	 */
	OperacaoSomador getOperacao();

	/**
	 * @return {@link CodigoDataBase}
	 */
	CodigoDataBase getCodigoDatabase();
}
