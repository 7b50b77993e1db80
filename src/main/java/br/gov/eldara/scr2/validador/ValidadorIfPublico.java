package br.gov.eldara.scr2.validador;

import br.gov.eldara.scr2.negocio.enums.TipoDocumento;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.validador.desktop.DocumentOutputStream;

import java.util.List;

/**
 * A interface pública do serviço de validação dos Documentos 3040, 3041,
 * 3042 e 3055.
 * <p>
 * Cada chamada cria um novo {@link ValidadorIf} para a lista de arquivos
 * informada e inicia a validação para o tipo de documento correspondente.
 * O resultado da última validação pode ser consultado por
 * {@link #isValidadoComSucesso()}.
 */
public final class ValidadorIfPublico {

	/**
	 * Holds only the validator of the latest accepted call. Every overload replaces it, but a null
	 * file list leaves the previous one in place, so isValidadoComSucesso then still reports the
	 * earlier run.
	 */
	private static ValidadorIf validadorIf;

	/**
	 * Serviço de validação de documento 3040
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param relatorioErro // Relatório de erro
	 */
	public static void executaValidacao(List<String> listaNomeArquivos, IRelatorioErro relatorioErro){
		executaValidacao(listaNomeArquivos, relatorioErro, TipoDocumento.ARQUIVO_3040);
	}

	/**
	 * Serviço de validação de documento 3041
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param relatorioErro // Relatório de erro
	 */
	public static void executaValidacao3041(List<String> listaNomeArquivos, IRelatorioErro relatorioErro){
		executaValidacao(listaNomeArquivos, relatorioErro, TipoDocumento.ARQUIVO_3041);
	}
	
	/**
	 * Serviço de validação de documento
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param relatorioErro // Relatório de erro
	 */
	private static void executaValidacao(final List<String> listaNomeArquivos, final IRelatorioErro relatorioErro,
			final TipoDocumento tipoDocumento){
		// A null list is ignored silently: no validator is built, nothing reaches relatorioErro,
		// and the held validator is kept.
		if (listaNomeArquivos == null){
			return;
		}
		// Assigned before init, so from here on isValidadoComSucesso no longer falls back to its
		// default of false.
		validadorIf = new ValidadorIf(listaNomeArquivos, relatorioErro);
		validadorIf.init(tipoDocumento);
	}

	/**
	 * Serviço de validação de documento 3040
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param documentOutputStream // Objeto que contem o retorno da mensagens 
	 * @param relatorioErro // Relatório de erro
	 */
	public static void executaValidacaoSwing(final List<String> listaNomeArquivos,
			final DocumentOutputStream documentOutputStream, final IRelatorioErro relatorioErro){
		// The Swing entry point without a suffix validates 3040, like executaValidacao and
		// executaValidacaoLinhaComando.
		executaValidacaoSwing(listaNomeArquivos, documentOutputStream, relatorioErro, TipoDocumento.ARQUIVO_3040);
	}
	
	/**
	 * Serviço de validação por linha de comando
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param relatorioErro // Relatório de erro gerado pela linha de comando
	 */
	public static void executaValidacaoLinhaComando(final List<String> listaNomeArquivos, final IRelatorioErro relatorioErro) {
		executaValidacaoLinhaComando(listaNomeArquivos, relatorioErro, TipoDocumento.ARQUIVO_3040);
	}

	/**
	 * Serviço de validação de documento 3041
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param documentOutputStream // Objeto que contem o retorno da mensagens
	 * @param relatorioErro // Relatório de erro
	 */
	public static void executaValidacaoSwing3041(final List<String> listaNomeArquivos,
			final DocumentOutputStream documentOutputStream, final IRelatorioErro relatorioErro){
		executaValidacaoSwing(listaNomeArquivos, documentOutputStream, relatorioErro, TipoDocumento.ARQUIVO_3041);
	}

	/**
	 * Serviço de validação de documento
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param documentOutputStream // Objeto que contem o retorno da mensagens
	 * @param relatorioErro // Relatório de erro
	 */
	private static void executaValidacaoSwing(final List<String> listaNomeArquivos,
			final DocumentOutputStream documentOutputStream, final IRelatorioErro relatorioErro,
			final TipoDocumento tipoDocumento){
		if (listaNomeArquivos == null) {
			return;
		}
		// Unlike the other two private entry points, this one also hands the console output stream
		// to the validator.
		validadorIf = new ValidadorIf(listaNomeArquivos, documentOutputStream,
				relatorioErro);
		validadorIf.init(tipoDocumento);
	}

	/**
	 * Serviço de validação de documento
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param relatorioErro // Relatório de erro
	 */
	private static void executaValidacaoLinhaComando(final List<String> listaNomeArquivos,
			final IRelatorioErro relatorioErro, final TipoDocumento tipoDocumento){
		// Same guard and body as executaValidacao; only the public entry point that leads here
		// differs.
		if (listaNomeArquivos == null){
			return;
		}
		validadorIf = new ValidadorIf(listaNomeArquivos, relatorioErro);
		validadorIf.init(tipoDocumento);
	}

    /**
	 * Serviço de validação de documento 3042
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param documentOutputStream // Objeto que contem o retorno da mensagens
	 * @param relatorioErro // Relatório de erro
	 */
	public static void executaValidacaoSwing3042(final List<String> listaNomeArquivos,
			final DocumentOutputStream documentOutputStream, final IRelatorioErro relatorioErro){
		executaValidacaoSwing(listaNomeArquivos, documentOutputStream, relatorioErro, TipoDocumento.ARQUIVO_3042);
	}

	/**
	 * Serviço de validação de documento 3042
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param relatorioErro // Relatório de erro
	 */
	public static void executaValidacao3042(final List<String> listaNomeArquivos, final IRelatorioErro relatorioErro){
		executaValidacao(listaNomeArquivos, relatorioErro, TipoDocumento.ARQUIVO_3042);
	}

    /**
	 * Serviço de validação de documento 3055
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param documentOutputStream // Objeto que contem o retorno da mensagens
	 * @param relatorioErro // Relatório de erro
	 */
	public static void executaValidacaoSwing3055(final List<String> listaNomeArquivos,
			final DocumentOutputStream documentOutputStream, final IRelatorioErro relatorioErro){
		executaValidacaoSwing(listaNomeArquivos, documentOutputStream, relatorioErro, TipoDocumento.ARQUIVO_3055);
	}

	/**
	 * Serviço de validação de documento 3055
	 * 
	 * @param listaNomeArquivos // lista de arquivos selecionados
	 * @param relatorioErro // Relatório de erro
	 */
	public static void executaValidacao3055(final List<String> listaNomeArquivos, final IRelatorioErro relatorioErro){
		executaValidacao(listaNomeArquivos, relatorioErro, TipoDocumento.ARQUIVO_3055);
	}
	
    /**
     * Indica se a remessa foi validada com sucesso ou não.
     * 
     * @return Verdadeiro, se a remessa foi validada com sucesso, falso, caso tenha havido erro de
     *         validação.
     */
    public static boolean isValidadoComSucesso() {

        // Defaults to false, so the remessa counts as not validated until some validation has been
        // started.
        boolean resultado = false;

        if (ValidadorIfPublico.validadorIf != null) {
            // The result is read through a static method of ValidadorIf. The field only decides
            // whether any validation was ever started.
            resultado = ValidadorIf.isRemessaValidadaComSucesso();
        }

        return resultado;
    }
	
}
