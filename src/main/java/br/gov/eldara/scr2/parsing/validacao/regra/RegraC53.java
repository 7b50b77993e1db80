package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoCliente;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.hibernate.tool.hbm2x.StringUtils;

/**
 * CPF/CNPJ não preenchido. <br>
 * Descrição: Se o tipo do cliente for igual a "pessoa jurídica sediada no exterior" e o
 * campo nome do cliente, tipo de identificação do cliente no país de origem, código do
 * cliente no país de origem ou código do país sede estiverem vazios ou nulos.
 */
public class RegraC53 extends ControleRegistroAvisoErro implements RegraValidacao<CliCliente> {

	public RegraC53(boolean registraErro) {
		super(registraErro);
	}

	@Override
	public void validar(CliCliente cli, IRelatorioErro relatorioErro) {
		// A client without evolution data is skipped.
		if (cli == null || cli.getEvolucaoCliente() == null) return;
		AbstractEvolucaoCliente ecl = cli.getEvolucaoCliente();
		// Only foreign legal entities are checked. A null client type fails the equality and skips
		// the rule.
		if (!isClienteTipoPJExterior(ecl)) return;
		// Any number of missing fields records a single message, which carries the client code.
		if (StringUtils.isEmpty(ecl.getNomeCli()) || ecl.getTpIdentExt() == null
		        || StringUtils.isEmpty(ecl.getCodExt()) || ecl.getIdPais() == null) {
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C53,
			                                     ecl.getCodigoCliente(),
			                                     ecl.getNumeroRemessa(),
			                                     ecl.getNumeroParteRemessa(),
			                                     ecl.getNumeroLinha());
		}
	}

	private boolean isClienteTipoPJExterior(AbstractEvolucaoCliente ecl) {
		return TipoCliente.PJ_EXTERIOR.equals(ecl.getTipoCliente());
	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {}
}
