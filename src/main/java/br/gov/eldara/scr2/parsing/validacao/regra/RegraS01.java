package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementa a regra S01: para clientes pessoa juridica, o CNPJ da Filial no registro Eop deve
 * ter a mesma raiz (8 primeiros digitos) do CNPJ do cliente.
 * 
 */
public class RegraS01 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {

        if (evolucaoOperacao == null) {
            return;
        }

        if (evolucaoOperacao.getEvolucaoCliente() == null) {
            return;
        }

        if (evolucaoOperacao.getEvolucaoCliente().getCodigoCliente() == null) {
            return;
        }

        if (evolucaoOperacao.getCnpjFilial() == null) {
            return;
        }

        // Um tipo de cliente nulo não conta como pessoa jurídica.
        if (!isPessoaJuridica(evolucaoOperacao)) {
            return;
        }

        if (!isCPNJValido(evolucaoOperacao)) {
            relatorioErro.registrarErro(Mensagem.REGRA_S01,
                    evolucaoOperacao.getCodigoCliente(),
                    evolucaoOperacao.getNumeroRemessa(),
                    evolucaoOperacao.getNumeroParteRemessa(),
                    evolucaoOperacao.getNumeroLinha());
        }

    }

    /**
     * Only PJ_COM_CNPJ and PJ_EXTERIOR are checked. Other client types always pass.
     */
    private boolean isPessoaJuridica(AbstractEvolucaoOperacao evolucaoOperacao) {

        return TipoCliente.PJ_COM_CNPJ.equals(evolucaoOperacao.getTipoCliente()) 
                || TipoCliente.PJ_EXTERIOR.equals(evolucaoOperacao.getTipoCliente());
    }

    private boolean isCPNJValido(AbstractEvolucaoOperacao evolucaoOperacao) {

        String cnpjFilial = evolucaoOperacao.getCnpjFilial();
        String cnpjCliente = evolucaoOperacao.getEvolucaoCliente().getCodigoCliente();
        if (cnpjCliente != null && cnpjFilial != null ) {

            // Compara os 8 primeiros digitos (raiz) do CNPJ da filial com os do cliente,
            // pois esses digitos sao os mesmos para todas as filiais
            if (cnpjFilial.length() < 8 || cnpjCliente.length() < 8) {
                return false;
            }
            if (cnpjCliente.substring(0, 8).equals(cnpjFilial.substring(0, 8))) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
}
